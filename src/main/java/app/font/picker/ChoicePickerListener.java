/*
 * Opens a color choice dialog seeded with the editor's current shadow color. When a color is
 * picked, it clears the shadow palette selection and passes the color to the editor's applyColor
 * with target 2.
 */
package app.font.picker;

import android.view.View;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;
import choice.ChoiceDialog;

public class ChoicePickerListener implements View.OnClickListener {

    public final Pcpe_Class_CT editor;

    public ChoicePickerListener(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
     new ChoiceDialog(editor, editor.shadowColor, new ChoiceDialog.ChoiceListener() {
        // Cancelling does nothing, so the shadow color stays as it was.
        @Override
        public void onCancel(ChoiceDialog choiceDialog) {
        }

        @Override
        public void onSelected(ChoiceDialog choiceDialog, int color) {
            editor.shadowColorAdapter.selectColor("-1");
            editor.applyColor(color, 2);
        }
     }).dialog.show();
    }
}
