// Stand-in for Glide: one per process, handing out the request manager; it keeps no caches.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static Glide glide;

    public final RequestManagerRetriever requestManagerRetriever;

    public static class RequestManagerRetriever {
        private final RequestManager requestManager;

        RequestManagerRetriever(RequestManager requestManager) {
            this.requestManager = requestManager;
        }

        /**
         * One manager serves every context; Glide ties managers to activities and fragments.
         */
        public RequestManager get(Context context) {
            return this.requestManager;
        }
    }

    private Glide(Context context) {
        this.requestManagerRetriever = new RequestManagerRetriever(new RequestManager(this, context));
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide(context.getApplicationContext());
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return get(context).requestManagerRetriever.get(context);
    }

    /**
     * A no-op on any thread; Glide rejects this call from the main thread.
     */
    public void clearDiskCache() {
    }

    public void clearMemory() {
    }
}
