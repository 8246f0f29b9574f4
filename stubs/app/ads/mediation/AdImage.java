// Stand-in for the Mobile Ads SDK's native-ad image: NativeAdData only names it.
package app.ads.mediation;

public interface AdImage {
}
