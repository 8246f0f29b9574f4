package picker;

import android.view.View;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.BgColorCallback;
import choice.ChoiceDialog;

/**
 * Opens a ChoiceDialog seeded with the background colour. A pick fills the background with it;
 * cancelling keeps the background as it is.
 */
public class ColorLineClickListener implements View.OnClickListener {

    public final Pcpe_Class_CT editor;

    public ColorLineClickListener(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Cancelling leaves both the background colour and the row's check mark as they are.
        new ChoiceDialog(this.editor, this.editor.bgColor, new ChoiceDialog.ChoiceListener() {
            @Override
            public void onCancel(ChoiceDialog choiceDialog) {
            }

            @Override
            public void onSelected(ChoiceDialog choiceDialog, int color) {
                // The picked colour may match no cell, so the row's check mark is cleared before
                // the colour is applied.
                editor.bgColorAdapter.selectColor("-1");
                BgColorCallback.applyBgColor(editor, color);
            }
        }).dialog.show();
    }
}
