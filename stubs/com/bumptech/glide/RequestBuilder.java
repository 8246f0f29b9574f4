// Stand-in for Glide's RequestBuilder: decodes the byte[] model for its view, with no caches.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import options.BaseOptions;

public class RequestBuilder<TranscodeType> extends BaseOptions<RequestBuilder<TranscodeType>> {
    public final RequestManager requestManager;
    public Object model;

    /**
     * transcodeClass is ignored and the result is always set as a Bitmap, whereas Glide produces
     * the requested type, such as a Drawable.
     */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.requestManager = requestManager;
    }

    public RequestBuilder<TranscodeType> loadGeneric(Object model) {
        RequestBuilder<TranscodeType> result = edit();
        result.model = model;
        return result;
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseOptions<?> other) {
        return super.apply(other);
    }

    // The full image is decoded at once, so it is ready as soon as a thumbnail would be.
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return this;
    }

    public void into(ImageView view) {
        // A view bound again drops the load it was waiting for.
        this.requestManager.clear(new RequestManager.ClearTarget(view));
        if (isSet(PLACEHOLDER_ID)) {
            view.setImageResource(this.placeholderId);
        }
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            show(view, view.getWidth(), view.getHeight());
            return;
        }
        // The target size is the view's, so the load waits for the view's first layout.
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right > left && bottom > top) {
                    v.removeOnLayoutChangeListener(this);
                    RequestBuilder.this.requestManager.waiting.remove(v);
                    show((ImageView) v, right - left, bottom - top);
                }
            }
        };
        this.requestManager.waiting.put(view, listener);
        view.addOnLayoutChangeListener(listener);
    }

    private void show(ImageView view, int width, int height) {
        // Decoding runs at once on the calling thread, where Glide decodes on background threads
        // and posts the result.
        Bitmap bitmap = decode(width, height);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (isSet(ERROR_ID)) {
            view.setImageResource(this.errorId);
        }
    }

    private Bitmap decode(int width, int height) {
        // Only a byte[] model decodes here; any other, such as a URL or File, which Glide would
        // load, ends on the error image.
        if (!(this.model instanceof byte[])) {
            return null;
        }
        byte[] bytes = (byte[]) this.model;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        if (this.downsampleMode != null) {
            options.inSampleSize = this.downsampleMode.sampleSize(options.outWidth, options.outHeight, width, height);
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null || this.transformation == null) {
            return bitmap;
        }
        return this.transformation.transform(bitmap, width, height);
    }
}
