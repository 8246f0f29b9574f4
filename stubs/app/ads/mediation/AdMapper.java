// Stand-in for the Mobile Ads SDK's ad-mapper binder interface: MediationAdapter only returns it.
package app.ads.mediation;

import android.os.IInterface;

public interface AdMapper extends IInterface {
}
