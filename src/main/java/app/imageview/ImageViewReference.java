/*
 * Wraps an ImageView in the base view reference and offers a reflective reader for int fields
 * declared on ImageView.
 */
package app.imageview;

import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

import logging.ErrorLogger;

public class ImageViewReference extends ViewReference {

    public View getImageView() {
        return (ImageView) reference.get();
    }

    // Reads a private int field of ImageView by reflection; returns 0 when unset or unavailable.
    public static int getIntFieldValue(Object obj, String fieldName) {
        try {
            Class<?> viewClass = ImageView.class;
            // getDeclaredField searches only ImageView itself, so fields of its superclasses or of
            // obj's subclass end in the logged exception path.
            Field field = viewClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (int) field.get(obj);
            // Zero, negatives and Integer.MAX_VALUE fall through to 0, as does a non-int field,
            // whose cast throws.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                return fieldValue;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return 0;
    }

    public ImageViewReference(ImageView imageView) {
        super(imageView);
    }
}
