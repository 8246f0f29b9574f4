// Stand-in for AndroidX's BackStackRecord: a transaction run through the framework FragmentManager.
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int op) {
        // Ignores op and always replaces; AndroidX records an op of that kind.
        this.transaction.replace(containerViewId, fragment, tag);
    }

    public int commitInternal(boolean allowStateLoss) {
        return this.transaction.commit();
    }
}
