// Stand-in for Google Mobile Ads' media content: no ad is served, so none is ever made.
package internal;

import com.google.android.gms.ads.VideoController;

public abstract class MediaContentImpl {
    public abstract VideoController getVideoController();
}
