// Stand-in for Google Mobile Ads' AdLoader: no ad is served, every request answers no fill.
package ads;

import android.content.Context;
import android.os.RemoteException;

import internal.AdRequestInfo;
import internal.NativeAdOptionsParcel;

import nativead.NativeAd;

public final class AdLoader {
    private final AdListener listener;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real AdLoader, which requests an ad, this stub at once reports a failure to any
     * set listener.
     */
    public void loadAd(AdRequestInfo request) {
        if (this.listener != null) {
            this.listener.onAdFailedToLoad(new LoadAdError());
        }
    }

    public static final class Builder {
        public final RemoteBuilder remoteBuilder = new RemoteBuilder();
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this.listener);
        }
    }

    public static final class RemoteBuilder {
        public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        }
    }
}
