// Stand-in for Google Mobile Ads' InterstitialAd: no ad is served, every load answers no fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import ads.LoadAdError;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // The failure is reported at once, before load returns, unlike the SDK, which answers
        // asynchronously on the main thread.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public abstract void show(Activity activity);
}
