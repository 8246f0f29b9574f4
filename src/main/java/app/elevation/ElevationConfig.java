/*
 * Reads the elevation-overlay theme settings and the screen density from a context once, keeping
 * them in final fields for later use.
 */
package app.elevation;

import android.content.Context;

import colors.ColorResolver;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

import theme.ThemeFlags;

public class ElevationConfig {
    public final float density;
    public final int overlayColor;
    public final boolean overlayEnabled;
    public final int surfaceColor;

    public ElevationConfig(Context context) {
        // Each lookup passes false or 0 as its fallback argument.
        this.overlayEnabled = ThemeFlags.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ColorResolver.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = ColorResolver.resolveColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
