/*
 * Declares the binder-facing contract for controlling one ad unit. It covers listener and option
 * setters, loadAd with a request and a callback, isLoading, the pause, resume and destroy calls,
 * and getters for size, unit id, wrapper and video controller. Extending IInterface ties each
 * implementation to a binder through asBinder.
 */
package app.ads.mediation;

import android.os.IInterface;

import dynamic.ObjectWrapper;

public interface AdapterController extends IInterface {
    void destroy();

    AdapterInfo getInfo();

    void setAdListener(AdListener listener);

    void setAppEventListener(AppEventListener listener);

    void setAdSize(AdSizeParcel adSize);

    void setManualImpressions(boolean enabled);

    void setAdRequestListener(AdRequestListener listener);

    void setAdOptions(AdOptions options);

    void setRewardListener(RewardListener listener);

    void setDeviceContext(ObjectWrapper context);

    void setImmersiveMode(boolean enabled);

    void pause();

    void resume();

    VideoController getVideoOptions();

    boolean isLoading(AdRequestParcel request);

    void loadAd(AdRequestParcel request, LoadCallback callback);

    AdSizeParcel getAdSize();

    String getAdUnitId();

    ObjectWrapper getWrapper();

    void setCorrelator(Correlator correlator);

}
