// Stand-in for the Play services object wrapper binder interface: callers pass it on, none unwraps it.
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.mediation.BaseProxy;

public interface ObjectWrapper extends IInterface {

    final class Stub {
        static final String DESCRIPTOR = "dynamic.ObjectWrapper";

        private Stub() {
        }

        // The binder's own object when it lives in this process, else a proxy to it.
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : new Proxy(binder);
        }

        private static final class Proxy extends BaseProxy implements ObjectWrapper {
            Proxy(IBinder binder) {
                super(binder, DESCRIPTOR, 0);
            }
        }
    }
}
