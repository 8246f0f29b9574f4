/*
 * Checks OutsideTouchListener on a root view that holds an android.R.id.content child. A touch
 * inside the content, shrunk by the given insets, is reported as not handled. A touch outside it
 * is consumed and dismisses the dialog.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutsideTouchListenerTest {

    @Test
    public void passesTouchesInsideAndHandsOutsideOnesToTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setId(android.R.id.content);
        root.addView(content);
        // Laying out by hand fixes the bounds without a measure pass, so the content box is known
        // exactly.
        root.layout(0, 0, 400, 400);
        content.layout(100, 100, 300, 300);
        // Insets of 10 and 20 put the content at (110, 120)-(310, 320).
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(10, 20, 10, 20));

        // (300, 310) lies inside (110, 120)-(310, 320), so the touch is left to the view and the
        // dialog stays open.
        MotionEvent inside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 310, 0);
        assertFalse(listener.onTouch(root, inside));
        assertTrue(dialog.isShowing());

        // (105, 150) lies inside the unadjusted content but left of x 110, so only the inset makes
        // it an outside touch.
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 105, 150, 0);
        assertTrue(listener.onTouch(root, outside));
        // The event's action is still ACTION_UP after the listener handles it.
        assertEquals(MotionEvent.ACTION_UP, outside.getAction());
        assertFalse(dialog.isShowing());
    }
}
