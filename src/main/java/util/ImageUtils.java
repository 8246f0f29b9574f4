package util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/** Image helpers of the pick and crop screens. */
public class ImageUtils {

    /**
     * The file path behind a picked image: a content Uri is looked up in the media store, a file
     * Uri or a bare path gives its own path. Anything else gives null.
     */
    public static String getPath(Uri uri, Context context) {
        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                // No row gives null. A provider without the DATA column makes
                // getColumnIndexOrThrow throw IllegalArgumentException.
                return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
            } finally {
                // Closed in finally, so the cursor is released even when a read throws.
                cursor.close();
            }
        }
        if (scheme == null || "file".equals(scheme)) {
            // A bare path parses with no scheme, and getPath gives it back unchanged.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Decodes the file at path with the largest power-of-two sample size that still keeps its
     * longer side at maxSide or more. Null when the file does not decode.
     */
    public static Bitmap decodeBitmap(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass reads the size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Example: side 4000 and maxSide 1080. 4000/2 = 2000 >= 1080 doubles the sample to 2,
        // 4000/4 = 1000 stops it, so the result is 2000 px. An undecodable file gives side -1 and
        // sample 1.
        while (side / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Scales the bitmap to the largest size that fits width x height, keeping its aspect ratio. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Example: 2000x1500 into 1080x1600 gives scale min(0.54, 1.07) = 0.54, so 1080x810.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
