// Stand-in for Material's MaterialColors.getColor: reads a colour theme attribute.
package colors;

import android.content.Context;
import android.util.TypedValue;

public class ColorResolver {
    public static int resolveColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        // A colour resource is looked up, a literal colour is taken as it is.
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }
}
