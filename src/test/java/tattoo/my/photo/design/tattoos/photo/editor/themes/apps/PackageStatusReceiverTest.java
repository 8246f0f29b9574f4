/*
 * Feeds install-referrer broadcasts straight to PackageStatusReceiver.onReceive and checks what
 * lands in the default shared preferences. It also checks whether a local broadcast is queued for
 * the start screen's updateReceiver. Only the INSTALL_REFERRER action counts, the first referrer
 * value is kept, and the start screen is told only while resumed. queuedFor reads
 * LocalBroadcastManager's pending list directly, so it sees a broadcast before the main looper
 * delivers it.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@RunWith(RobolectricTestRunner.class)
public class PackageStatusReceiverTest {

    private static Intent referrer(String action, String value) {
        return new Intent(action).putExtra("referrer", value);
    }

    /**
     * Only live records count: a receiver record marked dead belongs to an unregistered receiver
     * and gets no delivery.
     */
    private static boolean queuedFor(LocalBroadcastManager manager, BroadcastReceiver receiver) {
        for (LocalBroadcastManager.BroadcastRecord broadcast : manager.mPendingBroadcasts) {
            for (LocalBroadcastManager.ReceiverRecord record : broadcast.receivers) {
                if (record.receiver == receiver && !record.dead) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void firstReferrerIsKeptAndAnnouncedToTheResumedStartScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<Act_Start> controller = Robolectric.buildActivity(Act_Start.class).setup();
        BroadcastReceiver startReceiver = controller.get().updateReceiver;
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        PackageStatusReceiver receiver = new PackageStatusReceiver();

        // A broadcast with any other action stores nothing and queues nothing.
        receiver.onReceive(app, referrer("other", "utm_source=wrong"));
        assertFalse(prefs.contains("REFERRER_DATA"));
        assertFalse(queuedFor(manager, startReceiver));

        receiver.onReceive(app, referrer("com.android.vending.INSTALL_REFERRER", "utm_source=first"));
        // The stored date is only checked to be positive; the stored referrer value is checked
        // after the second broadcast.
        assertTrue(prefs.getLong("REFERRER_DATE", 0) > 0);
        assertTrue(queuedFor(manager, startReceiver));
        // Idling the main looper delivers the pending broadcast and empties the queue, so the
        // later queuedFor check sees only new broadcasts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.mPendingBroadcasts.isEmpty());

        // A second referrer leaves the first one in place.
        receiver.onReceive(app, referrer("com.android.vending.INSTALL_REFERRER", "utm_source=second"));
        assertEquals("utm_source=first", prefs.getString("REFERRER_DATA", null));

        // After the start screen is paused, no live record for its receiver is queued even for a
        // valid referrer.
        controller.pause();
        receiver.onReceive(app, referrer("com.android.vending.INSTALL_REFERRER", "utm_source=third"));
        assertFalse(queuedFor(manager, startReceiver));
    }
}
