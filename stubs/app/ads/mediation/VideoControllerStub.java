// Stand-in for the Mobile Ads SDK's video-controller stub: turns a binder into a VideoController.
package app.ads.mediation;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoControllerStub {
    static final String DESCRIPTOR = "app.ads.mediation.VideoController";

    private VideoControllerStub() {
    }

    // The binder's own object when it lives in this process, else a proxy to it.
    public static VideoController asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof VideoController ? (VideoController) local : new Proxy(binder);
    }

    private static final class Proxy extends BaseProxy implements VideoController {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR, 0);
        }
    }
}
