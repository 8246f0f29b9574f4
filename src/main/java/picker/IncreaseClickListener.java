package picker;

import android.view.View;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;

/**
 * Steps the text size bar one up; the bar's listener applies the size.
 */
public class IncreaseClickListener implements View.OnClickListener {

    public final Pcpe_Class_CT editor;

    public IncreaseClickListener(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.sizeSeekBar.setProgress(this.editor.sizeSeekBar.getProgress() + 1);
    }
}
