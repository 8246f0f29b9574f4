/*
 * Checks that ImageViewReference returns the view it wraps. It also checks that getIntFieldValue
 * reads a named int field of an ImageView, returning 0 when the field is missing or its value is
 * not a positive size.
 */
package app.imageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewReferenceTest {

    @Test
    public void readsOnlyAPositiveIntField() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setMaxWidth(120);
        assertSame(view, new ImageViewReference(view).getImageView());
        // setMaxWidth stores 120 in mMaxWidth, which is positive, so the value comes back
        // unchanged.
        assertEquals(120, ImageViewReference.getIntFieldValue(view, "mMaxWidth"));
        // mMaxHeight is unset (Integer.MAX_VALUE); mBaseline is -1.
        assertEquals(0, ImageViewReference.getIntFieldValue(view, "mMaxHeight"));
        assertEquals(0, ImageViewReference.getIntFieldValue(view, "mBaseline"));
        // A field name that does not exist yields 0 rather than an exception.
        assertEquals(0, ImageViewReference.getIntFieldValue(view, "noSuchField"));
    }
}
