/*
 * Drives the crop screen with a real 400x200 PNG. Each ratio button must set a window of that
 * ratio. Custom frees the ratio so a drag can reshape the window, and done returns the path with
 * the window as fractions. NATIVE graphics mode makes the decode and the image matrix real, which
 * drag needs to turn bitmap points into view touches. A file that does not decode must close the
 * screen.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.theartofdev.edmodo.CropImageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Pcpe_Class_BTest {
    /**
     * Each row holds a button id, then the ratio's width and height; width over height of the
     * window must match within 0.01.
     */
    private static final int[][] RATIOS = {{R.id.pcpe_crop_btn_square, 1, 1}, {R.id.pcpe_crop_btn_ratio_12, 1, 2},
            {R.id.pcpe_crop_btn_ratio_21, 2, 1}, {R.id.pcpe_crop_btn_ratio_23, 2, 3}, {R.id.pcpe_crop_btn_ratio_32, 3, 2},
            {R.id.pcpe_crop_btn_ratio_34, 3, 4}, {R.id.pcpe_crop_btn_ratio_35, 3, 5}, {R.id.pcpe_crop_btn_ratio_43, 4, 3},
            {R.id.pcpe_crop_btn_ratio_45, 4, 5}, {R.id.pcpe_crop_btn_ratio_47, 4, 7}, {R.id.pcpe_crop_btn_ratio_53, 5, 3},
            {R.id.pcpe_crop_btn_ratio_54, 5, 4}, {R.id.pcpe_crop_btn_ratio_56, 5, 6}, {R.id.pcpe_crop_btn_ratio_57, 5, 7},
            {R.id.pcpe_crop_btn_ratio_916, 9, 16}, {R.id.pcpe_crop_btn_ratio_169, 16, 9}};

    private static Pcpe_Class_B open(String path) {
        // The path goes in the imagePath extra, the same key the result uses.
        return Robolectric.buildActivity(Pcpe_Class_B.class, new Intent().putExtra("imagePath", path)).setup().get();
    }

    @Test
    public void ratioButtonsFixTheWindowCustomFreesItAndDoneReturnsFractions() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Pcpe_Class_B crop = open(file.getPath());
        CropImageView view = crop.findViewById(R.id.pcpe_crop_img_view);
        // The bitmap keeps the file's 400-pixel width, so window coordinates below are bitmap
        // pixels.
        assertEquals(400, crop.bitmap.getWidth());
        for (int[] ratio : RATIOS) {
            crop.findViewById(ratio[0]).performClick();
            RectF window = view.getActualCropRect();
            assertEquals(ratio[1] / (float) ratio[2], window.width() / window.height(), 0.01f);
        }

        // 1:1 fills the height: 100..300 x 0..200. A corner drag keeps the ratio while fixed.
        crop.findViewById(R.id.pcpe_crop_btn_square).performClick();
        // The bottom-right corner moves from (300,200) to (350,150): the height drops to 150, and
        // with 1:1 fixed the width follows, giving 100..250 x 0..150.
        drag(view, 300, 200, 350, 150);
        assertWindow(view, 100, 0, 250, 150);
        crop.findViewById(R.id.pcpe_crop_btn_custom).performClick();
        // With custom on, the same corner moves right to 350 on its own, so the window becomes
        // 250x150 and no longer square.
        drag(view, 250, 150, 350, 150);
        assertWindow(view, 100, 0, 350, 150);
        // A drag inside moves the window, kept within the bitmap.
        drag(view, 200, 100, 250, 150);
        // Moving by (50,50) gives 150..400 x 50..200; the right and bottom edges land exactly on
        // the bitmap's edges.
        assertWindow(view, 150, 50, 400, 200);

        // At 1:2 on a 200-high bitmap the window is 100x200 at left 150, so the result is 150/400
        // = 0.375, 0, 100/400 = 0.25 and 200/200 = 1.
        crop.findViewById(R.id.pcpe_crop_btn_ratio_12).performClick();
        crop.findViewById(R.id.pcpe_crop_img_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(file.getPath() + ":0.375:0.0:0.25:1.0", shadowOf(crop).getResultIntent().getStringExtra("imagePath"));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void anImageThatDoesNotDecodeClosesTheScreen() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // These bytes are not an image, so decoding fails and the screen finishes during
            // setup.
            out.write("not an image".getBytes());
        }
        assertTrue(open(file.getPath()).isFinishing());
    }

    private static void assertWindow(CropImageView view, float... ltrb) {
        RectF window = view.getActualCropRect();
        // Compared as left, top, right, bottom, each within 0.01 pixel.
        assertArrayEquals(ltrb, new float[]{window.left, window.top, window.right, window.bottom}, 0.01f);
    }

    // Drags from one bitmap point to another, through the view's own image matrix.
    private static void drag(CropImageView view, float fromX, float fromY, float toX, float toY) {
        float[] points = {fromX, fromY, toX, toY};
        // mapPoints rewrites the array in place from bitmap to view coordinates, so the touches
        // land where the image shows those points.
        view.getImageMatrix().mapPoints(points);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Down uses the start point; move and up both use the end point, making a one-step
            // drag.
            int p = i == 0 ? 0 : 2;
            // Event times 0, 1 and 2 ms with a shared down time of 0 keep the three events in one
            // gesture.
            MotionEvent event = MotionEvent.obtain(0, i, actions[i], points[p], points[p + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
