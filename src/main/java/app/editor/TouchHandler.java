/*
 * Keeps touch-tracking state for a gesture and maps pointer positions from a rotated view's local
 * frame to screen coordinates.
 */
package app.editor;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class TouchHandler {
    public interface Listener {
    }

    public PointF downPoint = new PointF();
    public Listener listener;
    public int activePointerId;
    public int secondPointerId;
    public PointF movePoint = new PointF();
    public float touchDistance;
    public float rotationStart = 0.0f;

    public TouchHandler(Listener listener) {
        this.listener = listener;
        // Both pointer ids start at -1, the same value as MotionEvent.INVALID_POINTER_ID.
        activePointerId = -1;
        secondPointerId = -1;
    }

    // Converts a pointer position into screen coordinates, taking the view's rotation into account.
    public void mapTouchToView(View view, MotionEvent event, int index, PointF mappedPoint) {
        int[] location = new int[]{0, 0};
        view.getLocationOnScreen(location);
        float x = event.getX(index);
        float y = event.getY(index);
        // The point becomes an angle and distance from the view's origin, is rotated by the view's
        // rotation, then offset by the view's screen position: (10, 0) under a 90 degree rotation
        // becomes (0, 10) plus the location.
        double angle = Math.toDegrees(Math.atan2(y, x)) + ((double) view.getRotation());
        double distance = (double) PointF.length(x, y);
        mappedPoint.set(((float) (Math.cos(Math.toRadians(angle)) * distance)) + ((float) location[0]), ((float) (distance * Math.sin(Math.toRadians(angle)))) + ((float) location[1]));
    }
}
