/*
 * Opens the sticker tabs in a ViewPager inside a test activity and checks the first tab's grid.
 * Each cell must show that position's hair sticker art, sized to the cell. Tapping a cell must
 * send its name, colour and extra to the activity through StickerSelectionListener.
 */
package stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.tabs.TattooTabAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selection.StickerSelectionListener;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

@RunWith(RobolectricTestRunner.class)
public class StickerFragmentTest {

    // Hosts the sticker tabs in a pager, as the editor does.
    public static class Host extends Activity implements StickerSelectionListener {
        /**
         * Kept so the test can reach the fragment behind tab 0.
         */
        TattooTabAdapter adapter;
        /**
         * Last selection as name:color:extra, or null until a cell is tapped.
         */
        String picked;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ViewPager pager = new ViewPager(this);
            // The pager's fragments are attached to a container found by id, so the pager needs a
            // non-zero id.
            pager.setId(1);
            setContentView(pager);
            this.adapter = new TattooTabAdapter(this, getFragmentManager(), 0);
            pager.setAdapter(this.adapter);
        }

        @Override
        public void onStickerSelected(String name, String color, String extra) {
            this.picked = name + ":" + color + ":" + extra;
        }
    }

    @Test
    public void gridShowsEachStickerAndReportsTheTappedOne() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Drains posted work so the pager attaches its fragments and the grid lays out its cells.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = ((StickerFragment) host.adapter.getItem(0)).gridView;
        assertTrue(grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Cell i should show drawable pcpe_hair_(i + 1), so grid order follows the resource
            // numbering.
            ImageView cell = grid.getChildAt(i).findViewById(R.id.pcpe_img_square);
            Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
            // The cell holds the sticker's own art (not the placeholder), cropped to the cell.
            assertEquals(cell.getWidth(), shown.getWidth());
            Bitmap art = BitmapFactory.decodeResource(host.getResources(), host.getResources()
                    .getIdentifier("pcpe_hair_" + (i + 1), "drawable", host.getPackageName()));
            // The cell's centre pixel must equal the centre pixel of the decoded art, so the crop
            // keeps the centre of the sticker.
            assertEquals(art.getPixel(art.getWidth() / 2, art.getHeight() / 2),
                    shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }

        // Tapping position 2 selects the third sticker. It reports colour white and an empty
        // extra.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals("pcpe_hair_3:white:", host.picked);
    }
}
