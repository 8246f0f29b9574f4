// Stand-in for Material's MaterialAttributes.resolveBoolean: reads a boolean theme attribute.
package theme;

import android.content.Context;
import android.util.TypedValue;

public class ThemeFlags {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
