/*
 * Exercises MediationAdapterStub's binder dispatch through a subclass that records the arguments
 * it receives. Each test builds a parcel with the interface token, calls transact with a code, and
 * checks either the reply or the recorded arguments. Codes 14, 13 and 25 reach loadNativeAd,
 * isInitialized and setMuted, code 16 gives a null binder reply, and code 29 is refused outright.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.VersionInfoParcel;

import java.util.Arrays;
import java.util.List;

import dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationAdapterStubTest {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter";

    private final Adapter adapter = new Adapter();

    /**
     * Each request begins with the interface token, as binder calls to this descriptor carry.
     */
    private Parcel request() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    // The reply, or null when the code is refused.
    private Parcel call(int code, Parcel data) throws Exception {
        Parcel reply = Parcel.obtain();
        // transact returns false for a code the stub does not handle, which call turns into null.
        return this.adapter.transact(code, data, reply, 0) ? reply : null;
    }

    @Test
    public void readsArgumentsInOrderIntoTheMethodOfTheCode() throws Exception {
        Binder context = new Binder();
        Binder listener = new Binder();
        Parcel data = request();
        // Arguments go in the order loadNativeAd reads them: context binder, a present request,
        // two strings, listener binder, absent options, string list.
        data.writeStrongBinder(context);
        // A nonzero int marks a present parcelable, which arrives non-null as args[1].
        data.writeInt(1);
        data.writeString("unit");
        data.writeString("pub");
        data.writeStrongBinder(listener);
        // A zero marks an absent parcelable, so args[5] comes back null.
        data.writeInt(0);
        data.writeStringList(Arrays.asList("a", "b"));
        // readException throws if the stub wrote an exception instead of a normal reply.
        call(14, data).readException();
        Object[] args = this.adapter.args;
        // The context and listener binders arrive wrapped, each wrapper still exposing the
        // original binder.
        assertSame(context, ((ObjectWrapper) args[0]).asBinder());
        assertNotNull(args[1]);
        assertEquals("unit", args[2]);
        assertEquals("pub", args[3]);
        assertSame(listener, ((MediationAdapterListener) args[4]).asBinder());
        assertNull(args[5]);
        assertEquals(Arrays.asList("a", "b"), args[6]);
    }

    @Test
    public void writesIntAndNullBinderReplies() throws Exception {
        // isInitialized returns true, written into the reply as the int 1.
        Parcel reply = call(13, request());
        reply.readException();
        assertEquals(1, reply.readInt());

        Parcel data = request();
        // Any nonzero int reads as true for setMuted; here 2 arrives as true.
        data.writeInt(2);
        call(25, data).readException();
        assertEquals(true, this.adapter.args[0]);

        reply = call(16, request());
        reply.readException();
        // The stub writes a null binder rather than failing when its method returns null.
        assertNull(reply.readStrongBinder());
    }

    @Test
    public void refusesAnUnknownCode() throws Exception {
        // An unknown code is refused before any method runs, so args stays null.
        assertNull(call(29, request()));
        assertNull(this.adapter.args);
    }

    private static final class Adapter extends MediationAdapterStub {
        /**
         * Null until a recording method runs; each such call replaces it.
         */
        Object[] args;

        public void loadNativeAd(ObjectWrapper c, AdRequestParcel r, String u, String s, MediationAdapterListener l, NativeOptionsParcel o, List<String> list) {
            this.args = new Object[]{c, r, u, s, l, o, list};
        }

        public boolean isInitialized() {
            return true;
        }

        public void setMuted(boolean muted) {
            this.args = new Object[]{muted};
        }

        /**
         * Empty bodies and null returns complete the subclass; only the three methods above record
         * anything.
         */
        public void initialize(ObjectWrapper c, AdapterCallback cb, List<String> list) {}
        public ObjectWrapper getViewWrapper() { return null; }
        public void loadBannerAd2(ObjectWrapper c, AdRequestParcel r, String u, MediationAdapterListener l) {}
        public void requestBannerAd(ObjectWrapper c, AdSizeParcel z, AdRequestParcel r, String u, MediationAdapterListener l) {}
        public BannerAdInfo getBannerInfo() { return null; }
        public void destroyAd() {}
        public void resumeAd() {}
        public void requestRewardedAd(ObjectWrapper c, AdRequestParcel r, String u, MediationAdapterListener l) {}
        public Bundle getDebugInfo() { return null; }
        public Bundle getSdkBundle() { return null; }
        public Bundle getVersionBundle() { return null; }
        public void setRequestMetadata(AdRequestParcel r, String s, String t) {}
        public void setContext(ObjectWrapper c) {}
        public void initialize2(ObjectWrapper c, IAdapterInitializationCallback cb, List<AdapterConfig> list) {}
        public void requestAppOpenAdLegacy(ObjectWrapper c, AdRequestParcel r, String u, MediationAdapterListener l) {}
        public VersionInfoParcel getAdapterVersionInfo() { return null; }
        public VersionInfoParcel getSdkVersionInfo() { return null; }
        public AdStore getAdStore() { return null; }
        public void requestRewardedAd2(ObjectWrapper c, AdSizeParcel z, AdRequestParcel r, String u, String p, MediationAdapterListener l) {}
        public VideoController getVideoController() { return null; }
        public AdMapper getAdMapper() { return null; }
        public void showVideo() {}
        public void setAdRequest2(AdRequestParcel r, String s) {}
        public void requestNativeAd(ObjectWrapper c, AdRequestParcel r, String u, AdapterCallback cb, String s) {}
        public void setAdView(ObjectWrapper w) {}
        public void requestInterstitialAd2(ObjectWrapper c, AdRequestParcel r, String u, String s, MediationAdapterListener l) {}
        public void requestBannerAdSized2(ObjectWrapper c, AdSizeParcel z, AdRequestParcel r, String u, String p, MediationAdapterListener l) {}
        public void showInterstitial() {}
        public void destroy() {}
        public void setUserContext(ObjectWrapper c) {}
    }
}
