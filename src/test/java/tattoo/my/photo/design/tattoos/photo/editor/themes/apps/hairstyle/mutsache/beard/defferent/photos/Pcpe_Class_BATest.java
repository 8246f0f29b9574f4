/*
 * Fills Robolectric's media store with two image rows and checks that the gallery screen lists
 * their file paths in its grid. It then follows a tap through the crop screen to the editor. The
 * crop screen is started for result with code 1010 and the item's path, and the path string it
 * returns reaches Pcpe_Class_C unchanged. Paths are compared as sets, so the gallery's listing
 * order is not tested.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.hairstyle.mutsache.beard.defferent.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.Pcpe_Class_B;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

@RunWith(RobolectricTestRunner.class)
public class Pcpe_Class_BATest {
    @Test
    public void deviceImagesFillTheGridAndATapGoesThroughCropToTheEditor() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Set<String> paths = new HashSet<>();
        // Each insert with a display name and a DCIM relative path gets a row whose DATA column
        // holds a file path; those paths are what the gallery should list.
        for (String name : new String[]{"a.png", "b.png"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (Cursor cursor = resolver.query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                paths.add(cursor.getString(0));
            }
        }
        Pcpe_Class_BA gallery = Robolectric.buildActivity(Pcpe_Class_BA.class).setup().get();
        GridView grid = gallery.findViewById(R.id.pcpe_gallery_grid);
        // Two rows give two grid children once setup has laid out the grid.
        assertEquals(2, grid.getChildCount());
        assertEquals(paths, new HashSet<>(gallery.imagePaths));
        // The image loader shows its loading image at once, then the thumbnail when it is decoded.
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());

        // The path expected at position 1 is read back from the adapter, since the set holds no
        // order.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Pcpe_Class_B.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(1010, crop.requestCode);
        String path = (String) grid.getAdapter().getItem(1);
        assertEquals(path, crop.intent.getStringExtra("imagePath"));
        // Fractions 0, 0, 1, 1 as left, top, width and height select the whole image.
        String cropped = path + ":0.0:0.0:1.0:1.0";
        shadowOf(gallery).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("imagePath", cropped));
        // The editor gets the returned string exactly as the crop screen sent it.
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Pcpe_Class_C.class.getName(), editor.getComponent().getClassName());
        assertEquals(cropped, editor.getStringExtra("imagePath"));
    }
}
