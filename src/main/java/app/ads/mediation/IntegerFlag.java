/*
 * Integer AdFlag read from a Bundle, a JSON object or SharedPreferences, each falling back to the
 * constructor's default when the key is absent; only the Bundle lookup prefixes the key.
 */
package app.ads.mediation;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class IntegerFlag extends AdFlag {
    public IntegerFlag(String key, Integer defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        Integer value;
        // The key is checked first because Bundle.getInt yields 0 for a missing key, which would
        // hide a default such as 5.
        if (bundle.containsKey("com.google.android.gms.ads.flag." + this.key)) {
            value = bundle.getInt("com.google.android.gms.ads.flag." + this.key);
        } else {
            value = (Integer) defaultValue;
        }
        return value;
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        return json.optInt(this.key, ((Integer) defaultValue).intValue());
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getInt(this.key, (Integer) defaultValue);
    }
}
