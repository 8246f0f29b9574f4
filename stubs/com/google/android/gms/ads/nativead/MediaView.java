// Stand-in for Google Mobile Ads' MediaView: a plain frame, it renders no media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import internal.MediaContentImpl;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The content is ignored and nothing is shown, unlike the SDK's MediaView, which renders the
     * ad's image or video.
     */
    public void setMediaContent(MediaContentImpl mediaContent) {
    }
}
