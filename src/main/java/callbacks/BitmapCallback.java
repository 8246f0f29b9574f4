/*
 * Callback that receives a decoded bitmap together with its image target and the load request that
 * produced it.
 */
package callbacks;

import android.graphics.Bitmap;

import imageview.ImageTarget;

import loading.LoadRequest;

public interface BitmapCallback {
    public void onBitmapReady(Bitmap bitmap, ImageTarget imageView, LoadRequest request);
}
