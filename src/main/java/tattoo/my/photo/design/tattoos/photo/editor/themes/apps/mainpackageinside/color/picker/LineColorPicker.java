package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.color.picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import colorpicker.ColorChangeListener;

/**
 * A row of colour cells, the selected one drawn full height and the others inset. A touch selects
 * the cell under the finger and tells the listener; selecting from code does not.
 */
public class LineColorPicker extends View {
    public int[] colors = new int[0];
    public int selectedPosition = 0;
    public ColorChangeListener colorChangeListener;
    public Paint paint = new Paint();

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /**
     * Selects the first cell of the given colour. A colour that no cell holds leaves the selection
     * as it is.
     */
    public void setSelectedColor(int color) {
        for (int i = 0; i < this.colors.length; i++) {
            if (this.colors[i] == color) {
                setSelectedColorPosition(i);
                return;
            }
        }
    }

    /**
     * Neither tells the listener nor checks that position is within range.
     */
    public void setSelectedColorPosition(int position) {
        this.selectedPosition = position;
        invalidate();
    }

    public int getColor() {
        // Needs a selected position inside colors. With an empty array this throws.
        return this.colors[this.selectedPosition];
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.colorChangeListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Cells share the width evenly. For example, 300 px and 6 colours give 50 px cells. With
        // no colours nothing is drawn.
        float cellWidth = (float) getWidth() / this.colors.length;
        // Unselected cells leave a quarter of the height clear at the top and bottom, so the
        // selected cell stands out.
        float inset = getHeight() / 4.0f;
        for (int i = 0; i < this.colors.length; i++) {
            this.paint.setColor(this.colors[i]);
            float top = i == this.selectedPosition ? 0.0f : inset;
            canvas.drawRect(i * cellWidth, top, (i + 1) * cellWidth, getHeight() - top, this.paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && this.colors.length > 0) {
            // Maps x to a cell. For example, x = 130 in a 300 px view with 6 colours gives 130 × 6
            // / 300 = 2.6, which is cell 2.
            int position = (int) (motionEvent.getX() * this.colors.length / getWidth());
            // A finger lifted outside the view still lands on the first or last cell.
            position = Math.max(0, Math.min(this.colors.length - 1, position));
            setSelectedColorPosition(position);
            if (this.colorChangeListener != null) {
                this.colorChangeListener.onColorChanged(this.colors[position]);
            }
        }
        // Every event is consumed so the view receives the ACTION_UP that follows ACTION_DOWN.
        return true;
    }
}
