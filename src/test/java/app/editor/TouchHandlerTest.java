/*
 * Checks that TouchHandler.mapTouchToView turns a pointer position inside a rotated, translated
 * view into screen coordinates.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchHandlerTest {

    @Test
    public void mapsAPointerThroughTheRotationToTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View view = new View(activity);
        // A zero-size view has its pivot at (0, 0), so the rotation turns the point about the
        // view's own origin.
        root.addView(view, new FrameLayout.LayoutParams(0, 0));
        view.setTranslationX(5);
        view.setTranslationY(7);
        view.setRotation(90);
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 0, 0);
        PointF mapped = new PointF();
        new TouchHandler(null).mapTouchToView(view, event, 0, mapped);
        // (10, 0) turned by 90 degrees is (0, 10), then offset by the view's place on screen.
        int[] origin = new int[2];
        root.getLocationOnScreen(origin);
        // x is the root origin plus translation 5 plus rotated x 0. y is the root origin plus
        // translation 7 plus rotated y 10, giving 17.
        assertEquals(origin[0] + 5f, mapped.x, 1e-4f);
        assertEquals(origin[1] + 17f, mapped.y, 1e-4f);
    }
}
