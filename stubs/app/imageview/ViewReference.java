// Stand-in for Universal Image Loader's ViewAware: holds its view weakly.
package app.imageview;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ViewReference {
    public final Reference<View> reference;

    public ViewReference(View view) {
        this.reference = new WeakReference<>(view);
    }
}
