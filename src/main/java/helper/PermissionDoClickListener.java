package helper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

/** The permission dialog's button that closes it and asks for storage again, with request code 1. */
public class PermissionDoClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public PermissionDoClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // Both storage permissions go in one request, so the answer for both comes to
        // onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }
}
