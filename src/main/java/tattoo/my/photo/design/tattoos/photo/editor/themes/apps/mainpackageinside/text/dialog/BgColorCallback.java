package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog;

import android.graphics.Color;
import android.view.View;

/**
 * A palette cell in the background panel fills the box behind the text with its colour.
 */
public class BgColorCallback implements ItemClickListener.OnItemClickListener {

    public final Pcpe_Class_CT editor;

    public BgColorCallback(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The same hex string both marks the palette cell and gives the colour, so the highlighted
        // cell always matches the colour applied.
        String hex = this.editor.paletteColors[position];
        this.editor.bgColorAdapter.selectColor(hex);
        applyBgColor(this.editor, Color.parseColor(hex));
    }

    /**
     * A colour replaces any tiled drawable. A background faded out to 0 is made opaque again, or
     * the chosen colour would not show.
     */
    public static void applyBgColor(Pcpe_Class_CT editor, int color) {
        editor.bgColor = color;
        // Clears the overlay's entry name, so a restore does not bring back a tiled texture over
        // this colour.
        editor.bgDrawable = "0";
        // Drops any tiled bitmap; an ImageView draws its image over its background, so the bitmap
        // would hide the colour.
        editor.bgImage.setImageBitmap(null);
        editor.bgImage.setBackgroundColor(color);
        editor.bgImage.setVisibility(View.VISIBLE);
        if (editor.bgAlpha == 0) {
            editor.bgAlphaSeekBar.setProgress(255);
        }
    }
}
