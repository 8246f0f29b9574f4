// Stand-in for Google Mobile Ads' InterstitialAd: no ad is served, every load answers no fill.
package i3;

import android.app.Activity;
import android.content.Context;

import ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public abstract void show(Activity activity);
}
