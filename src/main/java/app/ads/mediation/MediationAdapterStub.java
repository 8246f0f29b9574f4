/*
 * Server side of the mediation adapter binder interface. dispatchCall maps each transaction code
 * to one abstract MediationAdapter method, decoding the arguments from data and encoding any
 * result into reply. Arguments are read left to right in Java's evaluation order, which must match
 * the order the sender wrote them. After each call the reply gets a no-exception marker, then the
 * result if there is one. Listener and callback binders become local objects when the binder lives
 * in this process, and proxies otherwise.
 */
package app.ads.mediation;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.VersionInfoParcel;

import dynamic.ObjectWrapper;

public abstract class MediationAdapterStub extends BinderStub implements MediationAdapter {
    public MediationAdapterStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    public final boolean dispatchCall(
            int code, Parcel data, Parcel reply, int flags) {
        // Reused by codes 18 and 19, which both write a Bundle result.
        Bundle sdkBundle;
        boolean initialized;
        switch (code) {
            case 1: {
                // The wire order for code 1 is the context binder, size parcel, request parcel, ad
                // unit id string and listener binder.
                requestBannerAd(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelHelper.readParcelable(data, AdSizeParcel.CREATOR), ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), readAdapterListener(data));
                // The marker is written after the call, so it is skipped if the method throws.
                reply.writeNoException();
                return true;
            }
            case 2: {
                ObjectWrapper viewWrapper = getViewWrapper();
                // The marker precedes the result because the binder convention reads the exception
                // status before any reply value.
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, viewWrapper);
                return true;
            }
            case 3: {
                loadBannerAd2(
                        ObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR), data.readString(),
                        readAdapterListener(data));
                reply.writeNoException();
                return true;
            }
            case 4: {
                // Code 4 reaches destroyAd, which is a separate method from destroy at code 9.
                destroyAd();
                reply.writeNoException();
                return true;
            }
            case 5: {
                resumeAd();
                reply.writeNoException();
                return true;
            }
            case 6: {
                // Code 6 differs from code 1 by a second string, read before the listener.
                requestBannerAdSized2(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelHelper.readParcelable(data, AdSizeParcel.CREATOR), ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), data.readString(), readAdapterListener(data));
                reply.writeNoException();
                return true;
            }
            case 7: {
                // Two strings follow the request; the first goes to adUnitId and the second to the
                // unnamed parameter.
                requestInterstitialAd2(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), data.readString(), readAdapterListener(data));
                reply.writeNoException();
                return true;
            }
            case 8: {
                showInterstitial();
                reply.writeNoException();
                return true;
            }
            case 9: {
                destroy();
                reply.writeNoException();
                return true;
            }
            case 10: {
                // The callback here is an AdapterCallback decoded by AdapterCallbackStub, and a
                // second string comes after it rather than before.
                requestNativeAd(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), AdapterCallbackStub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                return true;
            }
            case 11: {
                setAdRequest2(ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR), data.readString());
                reply.writeNoException();
                return true;
            }
            case 12: {
                showVideo();
                reply.writeNoException();
                return true;
            }
            case 13: {
                initialized = isInitialized();
                reply.writeNoException();
                // Booleans travel as ints: 1 for true, 0 for false.
                reply.writeInt(initialized ? 1 : 0);
                return true;
            }
            case 14: {
                // Seven values are read in order, with the native options parcel and the string
                // list coming after the listener.
                loadNativeAd(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), data.readString(), readAdapterListener(data),
                        ParcelHelper.readParcelable(data, NativeOptionsParcel.CREATOR), data.createStringArrayList());
                reply.writeNoException();
                return true;
            }
            case 15:
            case 16: {
                // Both transactions always answer with a null interface.
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, null);
                return true;
            }
            case 17: {
                Bundle debugInfo = getDebugInfo();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, debugInfo);
                return true;
            }
            case 18: {
                sdkBundle = getSdkBundle();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, sdkBundle);
                return true;
            }
            case 19: {
                // Code 19 reuses sdkBundle for the version bundle; the two results share one local
                // variable only.
                sdkBundle = getVersionBundle();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, sdkBundle);
                return true;
            }
            case 20: {
                // The request parcel precedes both strings, which map in order to the two unnamed
                // string parameters.
                setRequestMetadata(ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            case 21: {
                // Code 21 calls setUserContext while code 30 calls setContext; both read only one
                // wrapper binder.
                setUserContext(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case 22: {
                // Always answers false.
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
            case 23: {
                // Like code 10, code 23 decodes the callback with AdapterCallbackStub, then reads
                // the string list last.
                initialize(ObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                        AdapterCallbackStub.asInterface(data.readStrongBinder()), data.createStringArrayList());
                reply.writeNoException();
                return true;
            }
            case 24: {
                AdMapper adMapper = getAdMapper();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, adMapper);
                return true;
            }
            case 25: {
                // Any nonzero int counts as muted, not just 1.
                setMuted(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            case 26: {
                VideoController videoController = getVideoController();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, videoController);
                return true;
            }
            case 27: {
                BannerAdInfo banner = getBannerInfo();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, banner);
                return true;
            }
            case 28: {
                requestRewardedAd(ObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                        ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR), data.readString(), readAdapterListener(data));
                reply.writeNoException();
                return true;
            }
            case 30: {
                setContext(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case 31: {
                initialize2(ObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                        readInitializationCallback(data), data.createTypedArrayList(AdapterConfig.CREATOR));
                reply.writeNoException();
                return true;
            }
            case 32: {
                requestAppOpenAdLegacy(ObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR),
                        data.readString(), readAdapterListener(data));
                reply.writeNoException();
                return true;
            }
            case 33: {
                // Version info is written with writeParcelable, not as an interface, unlike the
                // getter results at codes 2, 24, 26, 27 and 36.
                VersionInfoParcel adapterVersion = getAdapterVersionInfo();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, adapterVersion);
                return true;
            }
            case 34: {
                VersionInfoParcel sdkVersion = getSdkVersionInfo();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, sdkVersion);
                return true;
            }
            case 35: {
                // Code 35 shares the layout of code 6 (context, size, request, two strings,
                // listener) but calls requestRewardedAd2.
                requestRewardedAd2(ObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                        ParcelHelper.readParcelable(data, AdSizeParcel.CREATOR), ParcelHelper.readParcelable(data, AdRequestParcel.CREATOR), data.readString(), data.readString(), readAdapterListener(data));
                reply.writeNoException();
                return true;
            }
            case 36: {
                AdStore adStore = getAdStore();
                reply.writeNoException();
                ParcelHelper.writeStrongInterface(reply, adStore);
                return true;
            }
            case 37: {
                setAdView(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            // Codes that are not listed, including 29, return false and leave reply untouched.
            default: {
                return false;
            }
        }
    }

    // Reads a listener binder, preferring a local implementation over a proxy.
    private static MediationAdapterListener readAdapterListener(Parcel data) {
        IBinder binder = data.readStrongBinder();
        // A null binder gives a null listener, which is passed on to the adapter method unchanged.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
        // When the binder belongs to this process, queryLocalInterface returns the object itself,
        // so calls skip parceling.
        if (local instanceof MediationAdapterListener) {
            return (MediationAdapterListener) local;
        }
        return new MediationAdapterListenerProxy(binder);
    }

    // Reads an initialization callback binder, preferring a local implementation over a proxy.
    private static IAdapterInitializationCallback readInitializationCallback(Parcel data) {
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        // Makes the same local-or-proxy choice as readAdapterListener, keyed on the initialization
        // callback descriptor.
        return local instanceof IAdapterInitializationCallback ? (IAdapterInitializationCallback) local : new AdapterInitializationCallbackProxy(binder);
    }
}
