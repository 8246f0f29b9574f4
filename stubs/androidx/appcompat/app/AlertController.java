// Stand-in for AppCompat's AlertController: only the parameters that AlertDialog.Builder collects.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /**
     * Unlike AppCompat's, this lacks title, icon and item fields.
     */
    public static class AlertParams {
        public CharSequence mMessage;
        public boolean mCancelable;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
