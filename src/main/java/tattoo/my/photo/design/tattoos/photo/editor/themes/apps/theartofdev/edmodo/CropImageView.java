/*
 * Keeps a crop window in bitmap pixels and converts it through the image matrix both ways. onDraw
 * maps the window into view pixels to shade around it and draw its border and corner dots, and
 * onTouchEvent maps touches back into bitmap pixels. A down picks the drag mode, each move either
 * offsets the window inside the bitmap or passes the point to resizeTo, and up or cancel ends the
 * drag. When the ratio is fixed, setting a bitmap, fixing the ratio or changing it each recentres
 * the window through applyAspectRatio.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.theartofdev.edmodo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The crop screen's image view: shows the bitmap fitted to the view under a crop window. A drag
 * inside the window moves it, a drag on a corner resizes it, kept to the aspect ratio when that is
 * fixed. The window is kept in bitmap pixels.
 */
public class CropImageView extends ImageView {
    public Bitmap bitmap;
    public final RectF cropRect = new RectF();
    public boolean fixedAspectRatio;
    public float aspectRatio = 1.0f;
    // 0..3 is the corner being dragged (left-top, right-top, right-bottom, left-bottom), 4 is a
    // move, -1 is no drag.
    public int dragMode = -1;
    /**
     * The previous touch in bitmap pixels, from which a move takes its delta.
     */
    public float lastX, lastY;
    /**
     * Touch radius of a corner handle, 24 dp in pixels, tested in view pixels so it is the same
     * size at any zoom; the drawn dot is a third of it.
     */
    public final float handleRadius;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        this.handleRadius = 24 * getResources().getDisplayMetrics().density;
        this.borderPaint.setColor(Color.WHITE);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        this.shadePaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        if (bitmap != null) {
            // A new bitmap resets the window to the whole image before any ratio is applied.
            this.cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (this.fixedAspectRatio) {
                applyAspectRatio();
            }
        }
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        if (fixed) {
            applyAspectRatio();
        }
    }

    public void setAspectRatio(int x, int y) {
        // The cast comes before the division, so 4:3 gives 1.333 rather than the integer 1.
        this.aspectRatio = (float) x / y;
        if (this.fixedAspectRatio) {
            applyAspectRatio();
        }
    }

    /** The crop window in bitmap pixels. */
    public RectF getActualCropRect() {
        // Callers get a copy and cannot move the live window through it.
        return new RectF(this.cropRect);
    }

    // The window becomes the largest one of the ratio that fits the bitmap, centred on it.
    public void applyAspectRatio() {
        if (this.bitmap == null) {
            return;
        }
        float width = this.bitmap.getWidth();
        float height = this.bitmap.getHeight();
        // With a 1000x500 bitmap and ratio 1, 2 > 1, so width becomes 500, left 250, top 0, and
        // the window spans 250..750 by 0..500.
        if (width / height > this.aspectRatio) {
            width = height * this.aspectRatio;
        } else {
            height = width / this.aspectRatio;
        }
        float left = (this.bitmap.getWidth() - width) / 2;
        float top = (this.bitmap.getHeight() - height) / 2;
        this.cropRect.set(left, top, left + width, top + height);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap == null) {
            return;
        }
        RectF r = new RectF();
        // The image matrix holds the FIT_CENTER scale and offset, so this gives the window in view
        // pixels.
        getImageMatrix().mapRect(r, this.cropRect);
        // Full-width bands above and below, then side strips only between top and bottom, so the
        // four shades never overlap.
        canvas.drawRect(0, 0, getWidth(), r.top, this.shadePaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), this.shadePaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, this.shadePaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, this.shadePaint);
        canvas.drawRect(r, this.borderPaint);
        // Corners in the same order as dragMode 0..3, so an index here is a drag mode there.
        float[] corners = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
        for (int i = 0; i < 8; i += 2) {
            canvas.drawCircle(corners[i], corners[i + 1], this.handleRadius / 3, this.borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.bitmap == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        // The inverse carries touches from view pixels into bitmap pixels, where the window lives.
        getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF r = new RectF();
                getImageMatrix().mapRect(r, this.cropRect);
                float[] corners = {r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
                // Inside the window starts a move, but the corner test below overrides it, and
                // where corner radii overlap the later corner wins.
                this.dragMode = r.contains(event.getX(), event.getY()) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(event.getX() - corners[2 * i], event.getY() - corners[2 * i + 1]) <= this.handleRadius) {
                        this.dragMode = i;
                    }
                }
                if (this.dragMode < 0) {
                    // Declining the down gives up the rest of the gesture, so no move or up
                    // arrives for a touch outside the window and its handles.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.dragMode == 4) {
                    // The delta is clamped to the room on each side: a window at 100..400 in a
                    // 500-wide bitmap dragged +150 moves only 100, ending at its right edge.
                    float dx = Math.max(-this.cropRect.left, Math.min(point[0] - this.lastX, this.bitmap.getWidth() - this.cropRect.right));
                    float dy = Math.max(-this.cropRect.top, Math.min(point[1] - this.lastY, this.bitmap.getHeight() - this.cropRect.bottom));
                    this.cropRect.offset(dx, dy);
                } else if (this.dragMode >= 0) {
                    resizeTo(point[0], point[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.dragMode = -1;
                break;
        }
        // Updated after every event, the down included, so the first move measures from the point
        // pressed.
        this.lastX = point[0];
        this.lastY = point[1];
        return true;
    }

    // Moves the dragged corner to (x, y) in bitmap pixels; the opposite corner stays where it is.
    public void resizeTo(float x, float y) {
        boolean left = this.dragMode == 0 || this.dragMode == 3;
        boolean top = this.dragMode == 0 || this.dragMode == 1;
        float anchorX = left ? this.cropRect.right : this.cropRect.left;
        float anchorY = top ? this.cropRect.bottom : this.cropRect.top;
        // Smallest side the window may shrink to: a tenth of the bitmap's shorter side, 60 for
        // 1000x600.
        float minSide = Math.min(this.bitmap.getWidth(), this.bitmap.getHeight()) / 10f;
        x = Math.max(0, Math.min(x, this.bitmap.getWidth()));
        y = Math.max(0, Math.min(y, this.bitmap.getHeight()));
        // A finger dragged past the anchor gives a negative distance, the minimum wins, and the
        // window does not flip over.
        float width = Math.max(left ? anchorX - x : x - anchorX, minSide);
        float height = Math.max(top ? anchorY - y : y - anchorY, minSide);
        if (this.fixedAspectRatio) {
            // The longer side is cut down to the ratio: a 300x100 box at ratio 1 becomes 100x100.
            if (width / height > this.aspectRatio) {
                width = height * this.aspectRatio;
            } else {
                height = width / this.aspectRatio;
            }
        }
        // Left and top corners grow away from the anchor, so their edge is the anchor minus the
        // size.
        float newLeft = left ? anchorX - width : anchorX;
        float newTop = top ? anchorY - height : anchorY;
        this.cropRect.set(newLeft, newTop, newLeft + width, newTop + height);
    }
}
