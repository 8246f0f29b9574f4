/*
 * Opens a color choice dialog seeded with the editor's current text color. A picked color clears
 * the text palette selection and goes to applyColor with target 1, where the shadow listener uses
 * target 2. Cancel leaves the editor unchanged.
 */
package app.font.picker;

import android.view.View;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;
import choice.ChoiceDialog;

public class SecondChoicePickerListener implements View.OnClickListener {

    public final Pcpe_Class_CT editor;

    public SecondChoicePickerListener(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        new ChoiceDialog(editor, this.editor.textColor, new ChoiceDialog.ChoiceListener() {
            @Override
            public void onSelected(ChoiceDialog choiceDialog, int color) {
                editor.textColorAdapter.selectColor("-1");
                editor.applyColor(color, 1);

            }

            @Override
            public void onCancel(ChoiceDialog choiceDialog) {
            }
        }).dialog.show();
    }
}
