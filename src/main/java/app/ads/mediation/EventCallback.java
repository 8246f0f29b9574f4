/*
 * Binder-capable callback that delivers one ad event per call.
 */
package app.ads.mediation;

import android.os.IInterface;

public interface EventCallback extends IInterface {
    public void onEventReceived(AdEvent event);
}
