/*
 * Checks the saved creations screen, which lists images from a folder under the public DCIM
 * directory named by the save_location string. With nothing saved the grid is empty. With two PNGs
 * and a text file, only the PNGs show, and tapping the first opens Pcpe_Class_D with Photo_2000's
 * path, which then shows that image. save writes a blank square PNG of a given size so the files
 * can be told apart by width.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Pcpe_Class_CATest {
    private static GridView grid(Pcpe_Class_CA creations) {
        return creations.findViewById(R.id.pcpe_creation_grid);
    }

    @Test
    public void noSavedImagesGiveAnEmptyGrid() {
        // The adapter count is checked, so the empty case holds without any layout.
        assertEquals(0, grid(Robolectric.buildActivity(Pcpe_Class_CA.class).setup().get()).getAdapter().getCount());
    }

    @Test
    public void savedPngsShowNewestFirstAndATapOpensTheSavedImage() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                RuntimeEnvironment.getApplication().getString(R.string.save_location));
        // The folder is made first; the writes below throw if it is missing.
        folder.mkdirs();
        // Sizes 30 and 40 mark the two files, so the width check at the end shows which file the
        // viewer loaded.
        save(new File(folder, "Photo_1000.png"), 30);
        File newest = save(new File(folder, "Photo_2000.png"), 40);
        // A non-PNG file in the same folder must not become a grid item.
        new File(folder, "notes.txt").createNewFile();

        Pcpe_Class_CA creations = Robolectric.buildActivity(Pcpe_Class_CA.class).setup().get();
        GridView grid = grid(creations);
        assertEquals(2, grid.getChildCount());
        // Position 0 is the first grid item, which must be Photo_2000.png.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent open = shadowOf(creations).getNextStartedActivity();
        assertEquals(Pcpe_Class_D.class.getName(), open.getComponent().getClassName());
        assertEquals(newest.getPath(), open.getStringExtra("path"));

        Pcpe_Class_D saved = Robolectric.buildActivity(Pcpe_Class_D.class, open).setup().get();
        ImageView image = saved.findViewById(R.id.pcpe_saved_img);
        // The viewer shows the file at its full 40-pixel width.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    private static File save(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
