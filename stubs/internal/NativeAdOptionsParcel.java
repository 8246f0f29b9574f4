// Stand-in for Google Mobile Ads' native ad options: no ad is served, so the options change nothing.
package internal;

public final class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean b1, int i1, boolean b2, int i2,
                                 VideoOptionsParcel videoOptions, boolean b3, int i3) {
    }
}
