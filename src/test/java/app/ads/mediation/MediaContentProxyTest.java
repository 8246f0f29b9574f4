/*
 * Drives MediaContentProxy against a local Binder whose onTransact plays the remote side, checking
 * the transaction code sent and the object built from the reply.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaContentProxyTest {
    @Test
    public void getVideoControllerSendsSevenAndReturnsTheRepliedBinder() {
        Binder controller = new Binder();
        int[] code = new int[1];
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                // Fails the call unless the proxy wrote this interface token first.
                data.enforceInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                code[0] = c;
                // The reply matches what the proxy reads back: no exception, then the controller's
                // binder.
                reply.writeNoException();
                reply.writeStrongBinder(controller);
                return true;
            }
        };
        VideoController result = new MediaContentProxy(remote).getVideoController();
        assertEquals(7, code[0]);
        // The returned controller wraps the same binder the remote sent.
        assertSame(controller, result.asBinder());
    }
}
