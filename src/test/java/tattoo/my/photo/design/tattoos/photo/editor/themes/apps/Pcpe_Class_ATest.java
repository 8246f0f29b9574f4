/*
 * Covers the home screen's storage request at launch, its permission dialog on refusal, the exit
 * confirmation, the rating dialog, and the image path from picker through crop to editor. setUp
 * keeps the permission request intent the screen started, because Robolectric records permission
 * requests as started activities and a reply must be sent back to that same intent. refuse fakes a
 * denial and checks the dialog that follows. answer clicks a button on the latest alert dialog,
 * and ratingBar finds the rating widget in a view tree.
 */
package tattoo.my.photo.design.tattoos.photo.editor.themes.apps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.mainpackageinside.editor.Pcpe_Class_C;

@RunWith(RobolectricTestRunner.class)
public class Pcpe_Class_ATest {
    /**
     * Write comes before read; the launch check and the names sent back by refuse both depend on
     * this order.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private Pcpe_Class_A home;
    private Intent permissionRequest;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(Pcpe_Class_A.class).setup().get();
        // The first started intent after setup is the permission request; later replies are routed
        // to it.
        permissionRequest = shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void asksForStorageAtLaunchAndARefusalShowsThePermissionDialog() {
        // The request goes out with code 1 and both storage permissions.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // A cancelled request comes back with empty arrays and shows nothing.
        shadowOf(home).receiveResult(permissionRequest, Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());

        // Both denied brings up the custom dialog; its do button closes it and asks again with the
        // same request action.
        Dialog dialog = refuse(permissionRequest);
        dialog.findViewById(R.id.pcpe_permission_btn_do).performClick();
        assertFalse(dialog.isShowing());
        Intent askedAgain = shadowOf(home).getNextStartedActivity();
        assertEquals(permissionRequest.getAction(), askedAgain.getAction());

        dialog = refuse(askedAgain);
        // The later button closes the dialog and starts nothing, so no new request follows.
        dialog.findViewById(R.id.pcpe_permission_btn_later).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExiting() {
        // The negative button dismisses the exit dialog and keeps the screen; the positive one
        // finishes it.
        home.onBackPressed();
        AlertDialog dialog = answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateTileOpensTheStorePageFromFourStarsAndThanksBelow() {
        home.findViewById(R.id.pcpe_slash_lin_moreapps).performClick();
        // The rating dialog is a custom view, so its RatingBar is dug out of the dialog's decor
        // view.
        ratingBar(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).setRating(4);
        // At four stars the positive button opens a view intent whose data carries the app's own
        // package name as the id query parameter.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(home.getPackageName(), store.getData().getQueryParameter("id"));

        home.findViewById(R.id.pcpe_slash_lin_moreapps).performClick();
        ratingBar(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).setRating(3);
        // At three stars nothing is started and a thank-you toast is shown instead.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedImageGoesThroughCropToTheEditor() {
        // Storage is granted so the editor tile goes straight to the image picker, started for
        // result with code 861992.
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        home.findViewById(R.id.pcpe_editor_start_lin_slash).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(861992, pick.requestCode);
        // The picker hands back a media store Uri, which the home screen turns into a file path.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "face.png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
        // Inserting a row into Robolectric's media store gives a real content Uri, and its DATA
        // column gives the file path the screen should pass on.
        Uri picked = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor row = home.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            path = row.getString(0);
        }
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The crop screen is started for result with code 1010 and the raw path.
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Pcpe_Class_B.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(1010, crop.requestCode);
        assertEquals(path, crop.intent.getStringExtra("imagePath"));
        // Left 0.25, top 0, width 0.5, height 1: a window starting a quarter across, half the
        // image wide and full height.
        String cropped = path + ":0.25:0.0:0.5:1.0";
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("imagePath", cropped));
        // The editor gets the cropped string exactly as the crop screen returned it.
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(Pcpe_Class_C.class.getName(), editor.getComponent().getClassName());
        assertEquals(cropped, editor.getStringExtra("imagePath"));
    }

    // Answers a permission request as the system does when the user refuses.
    private Dialog refuse(Intent request) {
        // These are the extras Activity reads for a permission result: names and results in
        // matching order, here both denied.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        // The latest dialog must already be showing, or the assertion fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Clicking an AlertDialog button posts the listener call and the dismiss to the main looper,
     * so it is idled before the caller checks isShowing or isFinishing.
     */
    private static AlertDialog answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Depth-first search: returns the first RatingBar in child order, or null when the tree has
     * none.
     */
    private static RatingBar ratingBar(View view) {
        if (view instanceof RatingBar) {
            return (RatingBar) view;
        }
        // A view that is not a group ends the loop at once, since the instanceof check sits in the
        // loop condition.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RatingBar found = ratingBar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
