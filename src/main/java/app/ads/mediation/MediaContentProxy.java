/*
 * Client-side binder proxy for the media-content interface named in the constructor.
 * getVideoController sends transaction 7 with the request from obtainRequest and no arguments,
 * reads a strong binder from the reply, wraps it through VideoControllerStub.asInterface, and
 * recycles the reply before returning.
 */
package app.ads.mediation;

import android.os.IBinder;
import android.os.Parcel;

public final class MediaContentProxy extends BaseProxy implements MediaContent {

    public MediaContentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IMediaContent", 0);
    }

    @Override
    public final VideoController getVideoController() {
        Parcel reply = this.transactAndRead(7, this.obtainRequest());
        VideoController controller = VideoControllerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return controller;
    }
}
