// Stand-in for Google Mobile Ads' native ad implementation: no ad is served, so none is ever made.
package internal;

import android.graphics.drawable.Drawable;

import nativead.NativeAd;

public abstract class NativeAdImpl extends NativeAd {
    public Image icon;

    public static final class Image {
        public Drawable drawable;
    }
}
