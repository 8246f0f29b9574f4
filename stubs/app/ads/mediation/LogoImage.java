// Stand-in for the Mobile Ads SDK's native-ad logo image: NativeAdData only names it.
package app.ads.mediation;

public interface LogoImage {
}
