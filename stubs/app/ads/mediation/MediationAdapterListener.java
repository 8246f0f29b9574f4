// Stand-in for the Mobile Ads SDK's mediation-listener binder interface: callers pass it on, none calls it.
package app.ads.mediation;

import android.os.IInterface;

public interface MediationAdapterListener extends IInterface {
}
