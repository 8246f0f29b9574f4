package picker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;

/**
 * Returns the text style under the extras that the photo editor reads on request 908, and closes
 * the text screen. The rotation comes back as it was sent.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final Pcpe_Class_CT editor;

    public DialogDismissListener(Pcpe_Class_CT editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // These keys must match the ones the photo editor reads. Renaming one here drops that
        // value on the other side.
        Intent intent = new Intent();
        intent.putExtra("fontName", this.editor.fontName);
        intent.putExtra("tColor", this.editor.textColor);
        intent.putExtra("tAlpha", this.editor.textAlpha);
        intent.putExtra("shadowColor", this.editor.shadowColor);
        intent.putExtra("shadowProg", this.editor.shadowSize);
        intent.putExtra("bgDrawable", this.editor.bgDrawable);
        intent.putExtra("bgColor", this.editor.bgColor);
        intent.putExtra("bgAlpha", this.editor.bgAlpha);
        // Read back from the launching intent. It is 0 when no rotation was sent.
        intent.putExtra("rotation", this.editor.getIntent().getFloatExtra("rotation", 0.0f));
        // setResult must come before finish(), because a result set afterwards is not delivered.
        this.editor.setResult(Activity.RESULT_OK, intent);
        this.editor.finish();
    }
}
