/*
 * Exercises StickerView inside a real activity. setUp builds a selected 120 px sticker from a
 * bitmap, as the editor does, and records listener callbacks in calls. One test drags the body at
 * unit and doubled parent scale and while locked. The other drives the scale and rotate corner
 * buttons and checks the resulting scale, the rotation snap and the callback.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    /**
     * Callback names appended by Recorder in the order the sticker reports them. JUnit makes a new
     * test instance for each test, so the list starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();
    private FrameLayout container;
    private StickerView sticker;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // As the editor adds a sticker made from a bitmap: a 120 px square, shown selected.
        ComponentInfo info = new ComponentInfo();
        info.width = 120;
        info.height = 120;
        info.imagePath = "";
        info.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        info.name = "colored";
        info.zOrder = 255;
        info.fontName = "0,0";
        info.fontPath = "UNLOCKED";
        info.alpha = 1.0f;
        sticker = new StickerView(activity);
        sticker.stickerListener = new Recorder();
        sticker.applyComponentInfo(info, true);
        container.addView(sticker);
        sticker.setBorderVisibility(true);
        // Drains the main looper so layout queued by adding the view finishes before any touch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dragMovesStickerAndReportsTouches() {
        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        touch(sticker, MotionEvent.ACTION_MOVE, 90, 80);
        touch(sticker, MotionEvent.ACTION_UP, 90, 80);
        // The finger moved (30, 20) from its down point and the sticker began at (0, 0), so it
        // ends at (30, 20).
        assertEquals(30f, sticker.getX(), 0.01f);
        assertEquals(20f, sticker.getY(), 0.01f);
        assertEquals(Arrays.asList("down", "move", "up"), calls);

        // On a zoomed canvas the sticker follows the finger in canvas units.
        sticker.setParentScale(2.0f);
        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        touch(sticker, MotionEvent.ACTION_MOVE, 100, 60);
        assertEquals(50f, sticker.getX(), 0.01f);

        // A locked sticker stays put.
        sticker.setTouchEnabled(false);
        touch(sticker, MotionEvent.ACTION_DOWN, 60, 60);
        touch(sticker, MotionEvent.ACTION_MOVE, 0, 0);
        assertEquals(50f, sticker.getX(), 0.01f);
    }

    @Test
    public void cornerHandlesScaleAndRotate() {
        // The event goes straight to the button in the button's own coordinates, so only the 20 px
        // move matters.
        touch(sticker.scaleButton, MotionEvent.ACTION_DOWN, 0, 0);
        touch(sticker.scaleButton, MotionEvent.ACTION_MOVE, 20, 20);
        // (140 / 120) squared
        assertEquals(1.361f, sticker.getScaleX(), 0.01f);
        // The mesh view must carry exactly the sticker's scale, hence the zero tolerance.
        assertEquals(sticker.getScaleX(), sticker.meshView.getScaleFactor(), 0.0f);

        Rect rect = new Rect();
        // The sticker's on-screen rectangle supplies the centre that the rotate gesture is
        // measured around.
        sticker.getGlobalVisibleRect(rect);
        // The finger goes from right of the centre to above it: a quarter turn anticlockwise.
        touch(sticker.rotateButton, MotionEvent.ACTION_DOWN, rect.exactCenterX() + 50, rect.exactCenterY());
        touch(sticker.rotateButton, MotionEvent.ACTION_MOVE, rect.exactCenterX() + 1, rect.exactCenterY() - 50);
        // 88.9 degrees snaps to 90.
        assertEquals(-90f, sticker.getRotation(), 0.01f);
        // rotateDown comes first because the scale drag reported nothing to the listener.
        assertEquals("rotateDown", calls.get(0));
    }

    /**
     * Stamps the event with the current uptime and sends it through dispatchTouchEvent, so touch
     * listeners set on the view see it. The event is recycled once dispatched.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Records presses, moves and releases of the sticker body, plus the rotate press. The other
     * callbacks are ignored.
     */
    private class Recorder implements StickerView.StickerListener {
        public void onDuplicate(View view) {
        }

        public void onRotateDown(View view) {
            calls.add("rotateDown");
        }

        public void onRotateMove(View view) {
        }

        public void onRotateUp(View view) {
        }

        public void onTouchDown(View view) {
            calls.add("down");
        }

        public void onTouchMove(View view) {
            calls.add("move");
        }

        public void onTouchUp(View view) {
            calls.add("up");
        }
    }
}
