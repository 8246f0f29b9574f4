package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog;

import android.view.View;

/**
 * An overlay cell tiles its texture behind the text, in place of any background colour.
 */
public class OverlayCallback implements ItemClickListener.OnItemClickListener {

    public final Pcpe_Class_CT editor;

    public OverlayCallback(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(View view, int position) {
        int resId = this.editor.overlayIds[position];
        // The entry name is kept, because a restore looks the drawable up by name.
        this.editor.bgDrawable = this.editor.getResources().getResourceEntryName(resId);
        // Colour 0 is fully transparent, so only the tiled texture shows behind the text.
        this.editor.bgColor = 0;
        this.editor.bgColorAdapter.selectColor("-1");
        this.editor.bgImage.setBackgroundColor(0);
        // The tile is cut to the text box's current size in pixels, so it is built for the box as
        // laid out now.
        this.editor.bgImage.setImageBitmap(this.editor.createTiledBitmap(this.editor, resId, this.editor.textInput.getWidth(), this.editor.textInput.getHeight()));
        this.editor.bgImage.setVisibility(View.VISIBLE);
        if (this.editor.bgAlpha == 0) {
            this.editor.bgAlphaSeekBar.setProgress(255);
        }
    }
}
