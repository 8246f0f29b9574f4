// Stand-in for the Mobile Ads SDK's adapter-callback stub: turns a binder into an AdapterCallback.
package app.ads.mediation;

import android.os.IBinder;
import android.os.IInterface;

public final class AdapterCallbackStub {
    static final String DESCRIPTOR = "app.ads.mediation.AdapterCallback";

    private AdapterCallbackStub() {
    }

    // The binder's own object when it lives in this process, else a proxy to it.
    public static AdapterCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdapterCallback ? (AdapterCallback) local : new Proxy(binder);
    }

    private static final class Proxy extends BaseProxy implements AdapterCallback {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR, 0);
        }
    }
}
