// Stand-in for the Mobile Ads SDK's adapter-initialization callback binder interface: callers pass it on, none calls it.
package app.ads.mediation;

import android.os.IInterface;

public interface IAdapterInitializationCallback extends IInterface {
}
