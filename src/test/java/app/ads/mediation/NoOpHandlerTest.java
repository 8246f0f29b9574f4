/*
 * Checks that NoOpHandler.INSTANCE runs a runnable posted from a background thread on the main
 * looper's thread. The worker posts and exits, then the test drains the main looper and compares
 * threads.
 */
package app.ads.mediation;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoOpHandlerTest {
    @Test
    public void runsWorkPostedFromAnyThreadOnTheMainThread() throws Exception {
        // A one-slot array lets the lambda record its thread, because a lambda can only capture
        // effectively final locals.
        Thread[] ranOn = new Thread[1];
        Thread worker = new Thread(() -> NoOpHandler.INSTANCE.post(() -> ranOn[0] = Thread.currentThread()));
        worker.start();
        worker.join();
        // Under Robolectric the posted runnable waits in the main looper's queue until this drains
        // it, so ranOn[0] is still null before this line.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
    }
}
