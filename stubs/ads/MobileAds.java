// Stand-in for Google Mobile Ads' MobileAds: initialising starts no ad service, it only reports done.
package ads;

import android.content.Context;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Calls back at once; the library calls back later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
