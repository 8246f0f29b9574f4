package tattoo.my.photo.design.tattoos.photo.editor.themes.apps.hairstyle.mutsache.beard.defferent.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.Pcpe_Class_B;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

@RunWith(RobolectricTestRunner.class)
public class Pcpe_Class_BATest {
    @Test
    public void deviceImagesFillTheGridAndATapGoesThroughCropToTheEditor() {
        ActivityController<Pcpe_Class_BA> controller = Robolectric.buildActivity(Pcpe_Class_BA.class);
        RoboCursor rows = new RoboCursor();
        rows.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        rows.setResults(new Object[][]{{"/sdcard/DCIM/a.jpg"}, {"/sdcard/DCIM/b.jpg"}});
        shadowOf(controller.get().getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows);
        Pcpe_Class_BA gallery = controller.setup().get();
        GridView grid = gallery.findViewById(R.id.pcpe_gallery_grid);
        assertEquals(2, grid.getChildCount());
        // The image loader shows its loading image at once, then the thumbnail when it is decoded.
        assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Pcpe_Class_B.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(1010, crop.requestCode);
        assertEquals("/sdcard/DCIM/b.jpg", crop.intent.getStringExtra("imagePath"));
        String cropped = "/sdcard/DCIM/b.jpg:0.0:0.0:1.0:1.0";
        shadowOf(gallery).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("imagePath", cropped));
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Pcpe_Class_C.class.getName(), editor.getComponent().getClassName());
        assertEquals(cropped, editor.getStringExtra("imagePath"));
    }
}
