package helper;

import android.app.Activity;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callbacks of the home screen's native ad. The screen does nothing on a video
 * event, so none is overridden.
 */
public final class VideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    /**
     * Nothing is stored, and every video event falls through to the base class.
     */
    public VideoCallbacks(Activity activity) {
    }
}
