package helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** "Later" on the permission dialog: closes it and leaves the permission unasked. */
public class PermissionLaterClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionLaterClickListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Nothing is requested here, so the permission stays as it was.
        this.dialog.dismiss();
    }
}
