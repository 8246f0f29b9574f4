/*
 * Checks that the avatar asset tables match resources that ship with the app. Every sticker name
 * in each category must resolve to a drawable, each colour hex must parse, and the text typeface
 * must load.
 */
package app.avatar;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvatarAssetsTest {

    @Test
    public void namesShippedStickersColoursAndTheTextFont() {
        Context context = RuntimeEnvironment.getApplication();
        String[][] categories = {AvatarAssets.hairNames, AvatarAssets.mustacheNames, AvatarAssets.beardNames,
                AvatarAssets.absNames, AvatarAssets.capNames, AvatarAssets.eyelensesNames, AvatarAssets.gogglesNames,
                AvatarAssets.tattooNames, AvatarAssets.extraNames};
        for (String[] names : categories) {
            for (String name : names) {
                // getIdentifier returns 0 when no drawable has that name. Passing the name as the
                // assertion message makes a failure report which entry is missing.
                assertNotEquals(name, 0, context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
            }
        }
        for (String hex : AvatarAssets.colorHexes) {
            // parseColor throws IllegalArgumentException on a malformed string, so a bad entry
            // fails the test without an explicit assert.
            Color.parseColor(hex);
        }
        assertNotNull(AvatarAssets.loadTypeface(context));
    }
}
