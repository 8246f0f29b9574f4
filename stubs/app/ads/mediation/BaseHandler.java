// Stand-in for the Mobile Ads SDK's handler base: a Handler on the main thread's looper.
package app.ads.mediation;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler {
    public BaseHandler() {
        super(Looper.getMainLooper());
    }
}
