package picker;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.text.dialog.Pcpe_Class_CT;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

/**
 * Background work of Done: draws the styled text box (background, text, shadow, alphas) into a
 * bitmap that the photo editor picks up from Pcpe_Class_C.sharedBitmap, then dismisses the
 * progress dialog, whose dismiss listener returns the result.
 */
public class StickerActionListener implements Runnable {

    public final Pcpe_Class_CT editor;
    public final Dialog dialog;

    public StickerActionListener(Pcpe_Class_CT editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        RelativeLayout box = this.editor.writeLayout;
        // Sized to the laid-out box. A zero width or height makes createBitmap throw, so this must
        // run after layout.
        Bitmap bitmap = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(bitmap));
        // Stored before the dismiss, so the result the dismiss listener returns never arrives
        // before the bitmap is in place.
        Pcpe_Class_C.sharedBitmap = bitmap;
        // Dialog.dismiss hands itself to the UI thread when called from another thread.
        this.dialog.dismiss();
    }
}
