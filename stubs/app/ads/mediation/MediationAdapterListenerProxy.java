// Stand-in for the Mobile Ads SDK's mediation-listener proxy: a remote listener no caller calls.
package app.ads.mediation;

import android.os.IBinder;

public final class MediationAdapterListenerProxy extends BaseProxy implements MediationAdapterListener {
    public MediationAdapterListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }
}
