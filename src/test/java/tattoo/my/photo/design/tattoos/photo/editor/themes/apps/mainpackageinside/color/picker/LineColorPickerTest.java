/*
 * Puts a LineColorPicker with four colours on screen and checks two ways of changing the
 * selection. A touch picks the cell under it and tells the ColorChangeListener. setSelectedColor
 * and setSelectedColorPosition move the selection without telling the listener.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.color.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import colorpicker.ColorChangeListener;

@RunWith(RobolectricTestRunner.class)
public class LineColorPickerTest {
    @Test
    public void touchSelectsCellAndTellsListenerButCodeDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Integer> told = new ArrayList<>();
        int[] colors = {Color.WHITE, Color.RED, Color.GREEN, Color.BLUE};
        LineColorPicker picker = new LineColorPicker(activity, null);
        activity.setContentView(picker);
        // Idling lays the picker out, so getWidth is real before the tap position is taken from
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        picker.setColors(colors);
        picker.setOnColorChangedListener(new ColorChangeListener() {
            public void onColorChanged(int color) {
                told.add(color);
            }
        });

        // A tap in the third quarter picks the third cell.
        float x = picker.getWidth() * 0.6f;
        long now = SystemClock.uptimeMillis();
        // With four equal cells, 0.6 of the width falls between 0.5 and 0.75, the cell at index 2,
        // which holds green.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(Color.GREEN, picker.getColor());
        assertEquals(Arrays.asList(Color.GREEN), told);

        picker.setSelectedColor(Color.RED);
        assertEquals(Color.RED, picker.getColor());
        // Position 3 is the last of the four cells, blue.
        picker.setSelectedColorPosition(3);
        assertEquals(Color.BLUE, picker.getColor());
        // A colour that no cell holds keeps the selection.
        picker.setSelectedColor(Color.CYAN);
        assertEquals(Color.BLUE, picker.getColor());
        // The listener holds only the colour from the touch; none of the calls made in code added
        // to it.
        assertEquals(1, told.size());
    }
}
