/*
 * Launches whichever activity the manifest marks as MAIN/LAUNCHER, the way the system would, and
 * follows the splash flow. The start text is hidden at first and appears after four seconds as the
 * spinner hides. A tap then asks for storage permissions, or, once they are granted, opens
 * Pcpe_Class_A and finishes. NATIVE graphics mode lets decor.draw render real pixels, so the saved
 * PNG shows the screen as drawn.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** Starts the app as Android does and writes its first screen to target/start-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void splashShowsStartTextThenOpensHomeOnceStorageIsGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is resolved from the manifest rather than named, so the test follows
        // any change of entry point; the same intent is passed to the activity as its launch
        // intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        launch.setClassName(app, launcher);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
        View startText = activity.findViewById(R.id.img_app_start);
        assertEquals(View.GONE, startText.getVisibility());

        // Idling the main looper for four seconds runs the splash screen's delayed work; before it
        // the start text stays GONE.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, startText.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.spinKitView1).getVisibility());
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which setup() has already measured.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // The relative path resolves against the test's working directory, so the target folder
        // must exist there or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        startText.performClick();
        // With nothing granted, the tap asks for read then write and the activity stays open.
        assertArrayEquals(new String[]{READ, WRITE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(activity.isFinishing());
        // Clears the queued started intents so the check after the second tap sees only what that
        // tap started.
        shadowOf(activity).clearNextStartedActivities();

        // Once both are granted, the same tap opens the home screen and finishes the splash.
        shadowOf(app).grantPermissions(READ, WRITE);
        startText.performClick();
        assertEquals(Pcpe_Class_A.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
