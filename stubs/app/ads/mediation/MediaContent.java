// Stand-in for the Mobile Ads SDK's media-content binder interface: the one call MediaContentProxy makes.
package app.ads.mediation;

import android.os.IInterface;

public interface MediaContent extends IInterface {
    VideoController getVideoController();
}
