/*
 * Maps a tapped shadow-palette row to its hex in the editor's shared paletteColors, marks that hex
 * chosen in the shadow adapter, then applies the parsed colour.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog;

import android.graphics.Color;
import android.view.View;

/**
 * A palette cell in the shadow panel colours the text's shadow.
 */
public class ShadowColorCallback implements ItemClickListener.OnItemClickListener {

    public final Pcpe_Class_CT editor;

    public ShadowColorCallback(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(View view, int position) {
        String hex = this.editor.paletteColors[position];
        this.editor.shadowColorAdapter.selectColor(hex);
        // Target 2 here where the text palette passes 1, and parseColor throws on a malformed hex.
        this.editor.applyColor(Color.parseColor(hex), 2);
    }
}
