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

    public void a(AdRequestInfo request) {
        if (this.listener != null) {
            this.listener.onAdFailedToLoad(new LoadAdError());
        }
    }

    public static final class Builder {
        public final Options b = new Options();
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

    public static final class Options {
        public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        }
    }
}
