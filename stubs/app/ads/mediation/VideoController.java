// Stand-in for the Mobile Ads SDK's video-controller binder interface: callers pass it on, none calls it.
package app.ads.mediation;

import android.os.IInterface;

public interface VideoController extends IInterface {
}
