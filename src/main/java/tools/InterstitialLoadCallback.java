package tools;

import ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

/**
 * Keeps the editor's interstitial, which is shown after a save opens the saved image. A failed
 * load leaves no ad, so the save goes on without one.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Pcpe_Class_C editor;

    public InterstitialLoadCallback(Pcpe_Class_C editor) {
        this.editor = editor;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.editor.mInterstitialAd = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Set to null so an ad from an earlier load is not shown after a failed one.
        this.editor.mInterstitialAd = null;
    }
}
