/*
 * Runs the splash, home and editor screens with a network reported as validated and storage
 * permissions granted. It checks that each screen's ad field stays null and that the screen still
 * does its main job. The @Before step builds the network state that GlobalClass.isNetworkAvailable
 * reads, so each test starts on the online path. nextStarted reads the class of the next activity
 * a screen started, and the navigation checks rely on it.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.hairstyle.mutsache.beard.defferent.photos.Pcpe_Class_BA;
import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

/** With a validated network every ad is asked for; none is served, and each screen goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdsPathTest {
    /**
     * Robolectric's application for the current test; the connectivity service and the permission
     * shadow below both come from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reportNetworkAvailable() {
        ConnectivityManager manager = this.app.getSystemService(ConnectivityManager.class);
        // The capabilities carry only NET_CAPABILITY_VALIDATED and are tied to the shadow
        // manager's active network; without them the app's own network check would fail the
        // assertion at the end of this method.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // Storage is granted up front, because AppStartTest shows the splash screen asking for
        // these permissions instead of moving on when they are missing.
        shadowOf(this.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Fails early if the shadow setup did not make the app's own check report a network, so a
        // null ad field later cannot come from offline mode.
        assertTrue(GlobalClass.isNetworkAvailable(this.app));
    }

    /**
     * getNextStartedActivity takes the oldest unread started intent off the queue, so two calls
     * return two starts in order; if nothing was started, getComponent is called on null and
     * throws.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashGetsNoInterstitialAndStillOpensHome() {
        // setup() runs create, start, resume and visible, so anything the splash screen does in
        // those callbacks is done before its field is read.
        Act_Start splash = Robolectric.buildActivity(Act_Start.class).setup().get();
        assertNull(splash.interstitialAdLoader);
        // Four seconds of main-looper time run the splash screen's delayed steps; AppStartTest
        // shows the start text only turns visible after this wait.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        splash.startText.performClick();
        assertEquals(Pcpe_Class_A.class.getName(), nextStarted(splash));
    }

    @Test
    public void homeGetsNoNativeAdAndItsTilesStillWork() {
        Pcpe_Class_A home = Robolectric.buildActivity(Pcpe_Class_A.class).setup().get();
        assertNull(home.nativeAd);
        // The ad placeholder has no children, so no ad view was put into it.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(View.VISIBLE, home.webView.getVisibility());
        // Each click's started intent is read straight after that click, so the two checks match
        // the two tiles in order.
        home.photosLayout.performClick();
        assertEquals(Pcpe_Class_BA.class.getName(), nextStarted(home));
        home.creationPicLayout.performClick();
        assertEquals(Pcpe_Class_CA.class.getName(), nextStarted(home));
    }

    @Test
    public void editorGetsNoInterstitialAndStillLoadsThePhoto() throws Exception {
        // A real 40x30 PNG in the app cache gives the editor a file it can decode.
        File photo = new File(this.app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The suffix ":0:0:1:1" follows the crop result format seen in the other tests, left, top,
        // width and height as fractions, so it selects the whole image.
        Pcpe_Class_C editor = Robolectric.buildActivity(Pcpe_Class_C.class,
                new Intent(this.app, Pcpe_Class_C.class).putExtra("imagePath", photo.getPath() + ":0:0:1:1")).setup().get();
        assertNull(editor.mInterstitialAd);
        // Polls up to 100 times, 20 ms apart (about two seconds), stopping as soon as baseBitmap
        // is set; sleeping does not run queued main-looper tasks.
        for (int i = 0; i < 100 && editor.baseBitmap == null; i++) {
            Thread.sleep(20);
        }
        // The editor must not have closed itself while loading the photo.
        assertFalse(editor.isFinishing());
        assertNotNull(editor.baseBitmap);
    }
}
