// Stand-in for Google Mobile Ads' AdListener: callers override what they need.
package ads;

/**
 * The library also has onAdLoaded and other callbacks.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
