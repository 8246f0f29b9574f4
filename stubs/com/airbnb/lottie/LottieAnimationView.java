// Stand-in for Lottie's LottieAnimationView (a renderer): a plain ImageView that plays nothing.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
    }

    /**
     * Lottie plays here; this doesn't.
     */
    public void playAnimation() {
    }

    public void pauseAnimation() {
    }

    public void setRepeatCount(int count) {
    }
}
