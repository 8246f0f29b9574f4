// Stand-in for the Mobile Ads SDK's banner-info binder interface: MediationAdapter only returns it.
package app.ads.mediation;

import android.os.IInterface;

public interface BannerAdInfo extends IInterface {
}
