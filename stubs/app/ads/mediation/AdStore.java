// Stand-in for the Mobile Ads SDK's ad-store binder interface: MediationAdapter only returns it.
package app.ads.mediation;

import android.os.IInterface;

public interface AdStore extends IInterface {
}
