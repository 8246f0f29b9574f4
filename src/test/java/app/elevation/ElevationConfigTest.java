/*
 * Checks that ElevationConfig reads the overlay flag and colours from its context's theme, and
 * falls back to off and zero when the theme lacks them. It also checks that density comes from the
 * display metrics.
 */
package app.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tattoo.my.photo.design.tattoos.photo.editor.themes.apps.R;

@RunWith(RobolectricTestRunner.class)
public class ElevationConfigTest {

    @Test
    public void readsTheThemeElseTheDefaults() {
        Context app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.AppTheme);
        // AppTheme alone does not supply the elevation attributes, so every value is the default.
        ElevationConfig bare = new ElevationConfig(themed);
        assertFalse(bare.overlayEnabled);
        assertEquals(0, bare.overlayColor);
        assertEquals(0, bare.surfaceColor);

        // applyStyle with force true layers the overlay's attributes onto the same theme. A new
        // ElevationConfig is built because the first one already read its values.
        themed.getTheme().applyStyle(R.style.ThemeOverlay_Elevation, true);
        ElevationConfig config = new ElevationConfig(themed);
        assertTrue(config.overlayEnabled);
        // The expected values are the colours the overlay style defines.
        assertEquals(0xFF3F51B5, config.overlayColor);
        assertEquals(0xFF202020, config.surfaceColor);
        assertEquals(app.getResources().getDisplayMetrics().density, config.density, 0f);
    }
}
