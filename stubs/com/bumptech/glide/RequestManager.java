// Stand-in for Glide's RequestManager: starts requests and clears a view's image or its waiting load.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.WeakHashMap;

public class RequestManager {
    public final Glide glide;
    public final Context context;
    // Loads that wait for their view's size, by view.
    final WeakHashMap<ImageView, View.OnLayoutChangeListener> waiting = new WeakHashMap<>();

    public static class ClearTarget {
        public final ImageView view;

        public ClearTarget(ImageView view) {
            this.view = view;
        }
    }

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public void clear(ClearTarget target) {
        View.OnLayoutChangeListener listener = this.waiting.remove(target.view);
        if (listener != null) {
            target.view.removeOnLayoutChangeListener(listener);
        }
        target.view.setImageDrawable(null);
    }
}
