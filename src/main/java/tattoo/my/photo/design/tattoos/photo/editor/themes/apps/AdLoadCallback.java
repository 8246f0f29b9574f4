package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the splash interstitial in Act_Start, which shows it when the home screen opens. A failed
 * load leaves no ad, so the splash goes on without one.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final Act_Start act;

    public AdLoadCallback(Act_Start act) {
        this.act = act;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The ad is only stored here. It is shown when the home screen opens.
        this.act.interstitialAdLoader = ad;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Cleared on failure, so no ad from an earlier load is left to show.
        this.act.interstitialAdLoader = null;
    }
}
