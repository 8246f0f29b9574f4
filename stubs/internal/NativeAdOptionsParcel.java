// Stand-in for Google Mobile Ads' native ad options: no ad is served, so the options change nothing.
package internal;

public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int versionCode, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement,
                                 VideoOptionsParcel videoOptions, boolean customMuteThisAdRequested,
                                 int mediaAspectRatio) {
    }
}
