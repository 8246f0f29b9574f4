// Stand-in for the Mobile Ads SDK's adapter-initialization callback proxy: a remote callback no caller calls.
package app.ads.mediation;

import android.os.IBinder;

public final class AdapterInitializationCallbackProxy extends BaseProxy implements IAdapterInitializationCallback {
    public AdapterInitializationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback", 0);
    }
}
