package picker;

import android.view.View;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;

/**
 * Steps the text size bar one down; the bar's listener applies the size.
 */
public class DecreaseClickListener implements View.OnClickListener {

    public final Pcpe_Class_CT editor;

    public DecreaseClickListener(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // SeekBar clamps at its minimum, so a press at the lowest size changes nothing.
        this.editor.sizeSeekBar.setProgress(this.editor.sizeSeekBar.getProgress() - 1);
    }
}
