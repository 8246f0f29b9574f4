/*
 * Forwards touches that land outside a dialog's content area to the dialog as rewritten events,
 * and leaves touches inside that area to normal handling. The inside area is the stored window
 * offset plus the content view's current position and size, measured on each touch.
 */
package dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;
    public OutsideTouchListener(Dialog dialog, Rect bounds) {
        this.dialog = dialog;
        this.left = bounds.left;
        this.top = bounds.top;
        // Window touch slop for this display in pixels, used to push the synthetic down event
        // clear of the window.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View contentView = v.findViewById(android.R.id.content);
        // Example: an offset left of 20 plus a content left of 10 puts the left edge at 30, and a
        // content width of 300 puts the right edge at 330.
        int left = this.left + contentView.getLeft();
        int right = left + contentView.getWidth();
        int top = this.top + contentView.getTop();
        int bottom = top + contentView.getHeight();
        RectF rect = new RectF(left, top, right, bottom);
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is rewritten so the original event stays unchanged; the copy is recycled once the
        // dialog has handled it.
        MotionEvent newEvent = MotionEvent.obtain(event);
        // On P and later only an up becomes ACTION_OUTSIDE, and other actions pass through
        // unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Older platforms: report a down event placed just beyond the touch slop
            newEvent.setAction(MotionEvent.ACTION_DOWN);
            newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();
        // The listener returns whatever the dialog's own touch handling reports.
        boolean handled = dialog.onTouchEvent(newEvent);
        newEvent.recycle();
        return handled;
    }
}
