// Stand-in for AppCompat's AlertDialog: a framework AlertDialog built from the Builder's params.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;
        private final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(this.context, this.theme);
            // Only the message, both buttons and the cancel flag are copied; AppCompat's create
            // applies every param, such as title, custom view and listeners.
            dialog.setMessage(this.P.mMessage);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, this.P.mPositiveButtonText, this.P.mPositiveButtonListener);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.P.mNegativeButtonText, this.P.mNegativeButtonListener);
            dialog.setCancelable(this.P.mCancelable);
            if (this.P.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            return dialog;
        }
    }
}
