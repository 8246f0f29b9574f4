package gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.editor.StickerView;

/**
 * Selects the sticker on touch, moves it with a one-finger drag and reports the touch to the
 * sticker's listener. The drag follows the finger's raw screen movement, divided by the canvas zoom
 * that the listener reports, so the sticker stays under the finger while the canvas is zoomed.
 */
public class TransformTouchListener implements View.OnTouchListener {
    /**
     * Must be set before the first touch arrives, since onTouch reads its listener straight away.
     */
    public StickerView sticker;
    public TransformListener transformListener;
    /**
     * Screen position of the finger and sticker position at ACTION_DOWN. Each move is measured
     * from these rather than from the last event, so rounding does not build up.
     */
    public float downRawX, downRawY, startX, startY;

    public TransformTouchListener(Context context, TransformListener transformListener) {
        this.transformListener = transformListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        StickerView.StickerListener listener = this.sticker.stickerListener;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downRawX = motionEvent.getRawX();
                this.downRawY = motionEvent.getRawY();
                this.startX = this.sticker.getX();
                this.startY = this.sticker.getY();
                // The touched sticker is the selected one: its border and handles show.
                this.sticker.setBorderVisibility(true);
                if (listener != null) {
                    listener.onTouchDown(this.sticker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves made with more than one finger down are ignored.
                if (motionEvent.getPointerCount() == 1) {
                    // Example: a 100 px finger move at zoom 2 moves the sticker 50 px in canvas
                    // units, which the zoom draws as 100 px.
                    float scale = this.transformListener.getParentScale();
                    this.sticker.setX(this.startX + (motionEvent.getRawX() - this.downRawX) / scale);
                    this.sticker.setY(this.startY + (motionEvent.getRawY() - this.downRawY) / scale);
                    if (listener != null) {
                        listener.onTouchMove(this.sticker);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchUp(this.sticker);
                }
                break;
        }
        // Every event is consumed, so the sticker receives the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    public interface TransformListener {
        float getParentScale();
    }
}
