/*
 * Handles a tap on the font grid. It takes the tapped position's asset path as the editor's font
 * name, loads that typeface into the text input and marks the position on the font adapter.
 */
package picker;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;

/**
 * A font cell sets the text's typeface from its asset and highlights the cell.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {

    public final Pcpe_Class_CT editor;

    public FontItemClickListener(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // fontName is stored as well as applied, so the dismiss listener can return it.
        // createFromAsset throws if no asset has this path.
        this.editor.fontName = this.editor.fontAdapter.fileNames[position];
        this.editor.textInput.setTypeface(Typeface.createFromAsset(this.editor.getAssets(), this.editor.fontName));
        this.editor.fontAdapter.selectedPosition = position;
        // Every cell is redrawn, so the old highlight clears as the new one shows.
        this.editor.fontAdapter.notifyDataSetChanged();
    }
}
