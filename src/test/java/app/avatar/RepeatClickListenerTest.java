/*
 * Drives RepeatClickListener with synthetic touches while the main looper is paused, so timing is
 * exact. It checks for one click on press, repeats after the first delay at a fixed interval, and
 * none after release.
 */
package app.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RepeatClickListenerTest {

    @Test
    public void clicksOnPressThenRepeatsUntilRelease() {
        View view = new View(RuntimeEnvironment.getApplication());
        int[] clicks = {0};
        // From the timing checks below, the arguments act as a 400 ms first delay and a 100 ms
        // repeat interval.
        RepeatClickListener listener = new RepeatClickListener(400, 100, v -> clicks[0]++);
        assertTrue(listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertEquals(1, clicks[0]);
        assertTrue(view.isPressed());
        // At 399 ms the first repeat is still one millisecond away, so only the click from the
        // press has happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(399));
        assertEquals(1, clicks[0]);
        // First repeat at 400 ms, then every 100 ms: 400, 500, 600.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(201));
        assertEquals(4, clicks[0]);
        // A move event is reported as not handled.
        assertFalse(listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0)));
        assertTrue(listener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
        assertFalse(view.isPressed());
        // A further second of looper time adds no clicks, so release stopped the pending repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, clicks[0]);
    }
}
