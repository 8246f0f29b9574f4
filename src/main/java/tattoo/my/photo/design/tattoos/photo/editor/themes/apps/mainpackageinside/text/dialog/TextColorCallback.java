/*
 * Maps a tapped text-palette row to its hex in the editor's shared paletteColors, marks that hex
 * chosen in the text adapter, then applies the parsed colour.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog;

import android.graphics.Color;
import android.view.View;

/**
 * A palette cell in the colour panel colours the text.
 */
public class TextColorCallback implements ItemClickListener.OnItemClickListener {

    public final Pcpe_Class_CT editor;

    public TextColorCallback(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(View view, int position) {
        String hex = this.editor.paletteColors[position];
        this.editor.textColorAdapter.selectColor(hex);
        // Target 1 here where the shadow palette passes 2, and both read the same hex list, so one
        // position gives one colour in either panel.
        this.editor.applyColor(Color.parseColor(hex), 1);
    }
}
