package tools;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;
import util.ImageUtils;

/**
 * Loads the editor's photo off the UI thread. The crop screen hands over "path:x:y:w:h", the crop
 * as fractions of the image, so the path itself may hold colons (a content Uri) and the four
 * fractions are taken from the end.
 */
public class ImageLoadRunnable implements Runnable {
    public final Pcpe_Class_C editor;
    public final String imagePath;
    public final ProgressDialog dialog;

    public ImageLoadRunnable(Pcpe_Class_C editor, String imagePath, ProgressDialog dialog) {
        this.editor = editor;
        this.imagePath = imagePath;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            // Example: "a:b:0.1:0:0.5:1" splits into six parts. The last four are the crop, and
            // the first two join back into the path "a:b".
            String[] parts = this.imagePath.split(":");
            int count = parts.length;
            // With fewer than four colons the length is negative and copyOf throws. The catch
            // below then leaves baseBitmap as it was.
            String path = TextUtils.join(":", Arrays.copyOf(parts, count - 4));
            // Decoded at the same size as on the crop screen; the fractions do not depend on it.
            int maxSide = (int) Math.max(this.editor.screenWidth, this.editor.editorHeight);
            Bitmap bitmap = ImageUtils.decodeBitmap(ImageUtils.getPath(Uri.parse(path), this.editor), maxSide);
            // Fractions are turned back into pixels of this decode. For example, 0.25 of 2000 px
            // gives left 500.
            int left = Math.round(Float.parseFloat(parts[count - 4]) * bitmap.getWidth());
            int top = Math.round(Float.parseFloat(parts[count - 3]) * bitmap.getHeight());
            // The min keeps the right and bottom edges inside the bitmap when rounding puts left
            // plus width one pixel over.
            int width = Math.min(Math.round(Float.parseFloat(parts[count - 2]) * bitmap.getWidth()), bitmap.getWidth() - left);
            int height = Math.min(Math.round(Float.parseFloat(parts[count - 1]) * bitmap.getHeight()), bitmap.getHeight() - top);
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
            this.editor.baseBitmap = ImageUtils.resizeBitmap(cropped, (int) this.editor.screenWidth, (int) this.editor.editorHeight);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        // The dialog cannot be cancelled, so it is dismissed whether or not the image loaded.
        this.dialog.dismiss();
    }
}
