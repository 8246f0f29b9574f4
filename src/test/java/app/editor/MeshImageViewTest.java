/*
 * Tests MeshImageView, the warpable vertex grid inside a StickerView. The first test lays out a
 * sticker in a 1000 px container and drags anchors. Dragging the centre anchor warps nearby
 * vertices with a sine falloff while the border stays fixed. Dragging the top-left anchor outward
 * enlarges the sticker and moves it. The second test checks the vertex positions createMeshArray
 * builds when column and row counts differ.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeshImageViewTest {

    /**
     * Sends one synthetic event with the given action at (x, y) and returns whether the mesh
     * consumed it.
     */
    private static boolean touch(MeshImageView mesh, int action, float x, float y) {
        return mesh.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void dragOnAnAnchorWarpsTheMeshAndGrowsTheSticker() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        StickerView sticker = new StickerView(container.getContext());
        container.addView(sticker);
        // Setting the bitmap builds the mesh. Measuring and laying out the container afterwards
        // gives the sticker a real size before any touch.
        sticker.setBitmapAndMesh(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        container.measure(size, size);
        container.layout(0, 0, 1000, 1000);
        MeshImageView mesh = sticker.meshView;
        // Snapshot of the untouched vertex positions, used as the reference for every later
        // expectation.
        float[] start = mesh.meshArray.clone();
        // The middle of the 3x3 anchors is vertex (16, 16) of the 32x32 mesh.
        int centre = mesh.anchorIndexArray[8];
        // meshArray holds x,y pairs for a 33x33 vertex grid, 66 floats per row. Vertex (16, 16)
        // therefore starts at 16 * 66 + 16 * 2 = 1088.
        assertEquals(16 * 66 + 32, centre);

        // With anchor circles off, even a touch exactly on an anchor is not consumed.
        assertFalse(touch(mesh, MotionEvent.ACTION_DOWN, start[centre], start[centre + 1]));
        sticker.setDrawCircleEnable(true);
        // With circles on, a touch 100 px right of the anchor still misses it.
        assertFalse(touch(mesh, MotionEvent.ACTION_DOWN, start[centre] + 100, start[centre + 1]));
        assertTrue(touch(mesh, MotionEvent.ACTION_DOWN, start[centre], start[centre + 1]));
        touch(mesh, MotionEvent.ACTION_MOVE, start[centre] + 10, start[centre + 1] + 5);
        touch(mesh, MotionEvent.ACTION_UP, start[centre] + 10, start[centre + 1] + 5);
        assertEquals(start[centre] + 10, mesh.meshArray[centre], 1e-3f);
        assertEquals(start[centre + 1] + 5, mesh.meshArray[centre + 1], 1e-3f);
        // Halfway to the border a vertex moves sin(pi / 4) of the drag; the border stays.
        assertEquals(start[centre - 16] + 7.0711f, mesh.meshArray[centre - 16], 1e-3f);
        // Index 0 is a border corner vertex; zero tolerance asserts it did not move at all.
        assertEquals(start[0], mesh.meshArray[0], 0f);
        // A drag that stays inside leaves the layout width at frameWidth.
        assertEquals(sticker.frameWidth, sticker.getLayoutParams().width);

        // Dragging the top-left anchor outward grows the sticker to the left and up.
        assertTrue(touch(mesh, MotionEvent.ACTION_DOWN, start[0], start[1]));
        touch(mesh, MotionEvent.ACTION_MOVE, start[0] - 10, start[1] - 10);
        // After the sticker grows left and up, index 0 keeps its local x. The last vertex pair's x
        // grows by the 10 px, since the view's origin moved 10 px left.
        assertEquals(start[0], mesh.meshArray[0], 1e-3f);
        assertEquals(start[start.length - 2] + 10, mesh.meshArray[start.length - 2], 1e-3f);
        assertEquals(sticker.frameWidth + 10, sticker.getLayoutParams().width);
        assertEquals(sticker.frameHeight + 10, sticker.getLayoutParams().height);
        // Width grew by 10 while x dropped by 10, so the sticker's right and bottom edges stay
        // where they were.
        assertEquals(-10f, sticker.getX(), 1e-3f);
        assertEquals(-10f, sticker.getY(), 1e-3f);
    }

    @Test
    public void meshRowsFollowTheColumnCountWhenTheCountsDiffer() {
        MeshImageView mesh = new MeshImageView(RuntimeEnvironment.getApplication());
        // From the values checked, the arguments act as 3 columns, 1 row, width 90, height 40 and
        // x, y offsets. That gives (3 + 1) * (1 + 1) = 8 vertices, or 16 floats. wide[6] is vertex
        // 3 at (90, 0), and wide[9] is vertex 4's y of 40.
        float[] wide = mesh.createMeshArray(3, 1, 90, 40, 0, 0);
        assertEquals(16, wide.length);
        assertEquals(90f, wide[6], 0f);
        assertEquals(0f, wide[7], 0f);
        assertEquals(40f, wide[9], 0f);
        // A 2x3 vertex grid with x offset 5. tall[4] and tall[5] are vertex 2 at (5, 80 / 2).
        // tall[10] and tall[11] are vertex 5 at (5 + 50, 80).
        float[] tall = mesh.createMeshArray(1, 2, 50, 80, 5, 0);
        assertEquals(5f, tall[4], 0f);
        assertEquals(40f, tall[5], 0f);
        assertEquals(55f, tall[10], 0f);
        assertEquals(80f, tall[11], 0f);
    }
}
