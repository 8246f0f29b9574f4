/*
 * Checks that an IntegerFlag for key gads:limit with default 7 reads a Bundle, a JSON object and
 * SharedPreferences, falling back to the default where the key or an int value is absent.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntegerFlagTest {
    private final IntegerFlag flag = new IntegerFlag("gads:limit", 7);

    @Test
    public void bundleReadsOnlyThePrefixedKey() {
        Bundle bundle = new Bundle();
        bundle.putInt("gads:limit", 1);
        // A bundle holding only the bare key gives the default.
        assertEquals(7, this.flag.readFromBundle(bundle));
        // A bundle reads the key under this prefix.
        bundle.putInt("com.google.android.gms.ads.flag.gads:limit", 3);
        assertEquals(3, this.flag.readFromBundle(bundle));
    }

    @Test
    public void jsonReadsTheBareKeyElseTheDefault() throws Exception {
        assertEquals(5, this.flag.readFromJson(new JSONObject("{\"gads:limit\":5}")));
        // A non-integer value falls back to the default instead of throwing.
        assertEquals(7, this.flag.readFromJson(new JSONObject("{\"gads:limit\":\"many\"}")));
        assertEquals(7, this.flag.readFromJson(new JSONObject()));
    }

    @Test
    public void prefsReadTheBareKeyElseTheDefault() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("flags", 0);
        // The preferences file starts empty, so the first read gives the default.
        assertEquals(7, this.flag.readFromPrefs(prefs));
        prefs.edit().putInt("gads:limit", 9).commit();
        assertEquals(9, this.flag.readFromPrefs(prefs));
    }
}
