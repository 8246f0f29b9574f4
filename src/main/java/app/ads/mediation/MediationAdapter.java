/*
 * Contract for a mediation adapter driven over binder. MediationAdapterStub decodes each incoming
 * transaction into one of these methods, so every method here has a fixed transaction code and
 * argument order. The methods fall into initialization (initialize, initialize2), per-format ad
 * requests that take a wrapped context, an AdRequestParcel, string identifiers and a listener,
 * show and lifecycle calls, and getters whose results the stub writes back into the reply.
 */
package app.ads.mediation;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.VersionInfoParcel;

import java.util.List;

import dynamic.ObjectWrapper;

public interface MediationAdapter extends IInterface {

    /**
     * Transaction 23 reaches this method; the list comes from createStringArrayList, so it is null
     * when the sender wrote a null list.
     */
    void initialize(ObjectWrapper context,
                    AdapterCallback callback,
                    List<String> list);

    ObjectWrapper getViewWrapper();

    void loadBannerAd2(ObjectWrapper context,
                       AdRequestParcel request,
                       String adUnitId,
                       MediationAdapterListener listener);

    /**
     * Transaction 1 reads its arguments in parameter order, so reordering them here without
     * changing the sender breaks decoding.
     */
    void requestBannerAd(ObjectWrapper context,
                         AdSizeParcel adSize,
                         AdRequestParcel request,
                         String adUnitId,
                         MediationAdapterListener listener);

    BannerAdInfo getBannerInfo();

    void destroyAd();

    void resumeAd();

    void requestRewardedAd(ObjectWrapper context,
                           AdRequestParcel request,
                           String s2,
                           MediationAdapterListener listener);

    void loadNativeAd(ObjectWrapper context,
                      AdRequestParcel request,
                      String adUnitId,
                      String s,
                      MediationAdapterListener listener,
                      NativeOptionsParcel nativeOptions,
                      List<String> list);

    Bundle getDebugInfo();

    Bundle getSdkBundle();

    Bundle getVersionBundle();

    void setRequestMetadata(AdRequestParcel request, String s, String s2);

    void setContext(ObjectWrapper context);

    /**
     * Transaction 31 reaches this method; the callback may be a local object or a proxy, and it is
     * null when the sender passed no binder.
     */
    void initialize2(ObjectWrapper context,
                     IAdapterInitializationCallback callback,
                     List<AdapterConfig> list);

    void requestAppOpenAdLegacy(ObjectWrapper context,
                                AdRequestParcel request,
                                String adUnitId,
                                MediationAdapterListener listener);

    VersionInfoParcel getAdapterVersionInfo();

    VersionInfoParcel getSdkVersionInfo();

    AdStore getAdStore();

    void requestRewardedAd2(ObjectWrapper context,
                            AdSizeParcel adConfiguration,
                            AdRequestParcel request,
                            String adUnitId,
                            String pubId,
                            MediationAdapterListener listener);

    VideoController getVideoController();

    AdMapper getAdMapper();

    void showVideo();

    void setAdRequest2(AdRequestParcel request,
                       String s);

    /**
     * Transaction 10 reaches this method; unlike the other requests, its callback is decoded with
     * AdapterCallbackStub.asInterface rather than as a MediationAdapterListener.
     */
    void requestNativeAd(ObjectWrapper context,
                         AdRequestParcel request,
                         String adUnitId,
                         AdapterCallback callback,
                         String s);

    /**
     * Transaction 13 reaches this method; the stub sends the result as the int 1 or 0.
     */
    boolean isInitialized();

    void setMuted(boolean muted);

    void setAdView(ObjectWrapper wrapper);

    void requestInterstitialAd2(ObjectWrapper context,
                                AdRequestParcel request,
                                String adUnitId,
                                String s,
                                MediationAdapterListener listener);

    void requestBannerAdSized2(ObjectWrapper context,
                               AdSizeParcel adConfiguration,
                               AdRequestParcel request,
                               String adUnitId,
                               String pubId,
                               MediationAdapterListener listener);

    void showInterstitial();

    void destroy();

    void setUserContext(ObjectWrapper context);
}
