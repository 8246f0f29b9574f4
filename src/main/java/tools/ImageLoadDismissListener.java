package tools;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

/**
 * Shows the loaded photo once the loading dialog closes. The canvas takes the photo's size, so the
 * stickers sit on the photo and a save holds exactly the photo and its stickers.
 */
public class ImageLoadDismissListener implements DialogInterface.OnDismissListener {
    public final Pcpe_Class_C editor;

    public ImageLoadDismissListener(Pcpe_Class_C editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The loader sets baseBitmap before dismissing the dialog, so the new photo is already in
        // place here.
        Bitmap bitmap = this.editor.baseBitmap;
        // An image that did not load leaves the canvas as it is.
        if (bitmap == null) {
            return;
        }
        this.editor.mainImage.setImageBitmap(bitmap);
        ViewGroup.LayoutParams params = this.editor.canvasView.getLayoutParams();
        // These are pixel sizes. The loader already scaled the photo to fit screenWidth x
        // editorHeight, so the canvas fits the same area.
        params.width = bitmap.getWidth();
        params.height = bitmap.getHeight();
        this.editor.canvasView.setLayoutParams(params);
    }
}
