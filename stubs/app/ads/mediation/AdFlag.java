// Stand-in for the Mobile Ads SDK's flag base: a key and the value to use when no source has it.
package app.ads.mediation;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class AdFlag {
    public final String key;
    public final Object defaultValue;

    public AdFlag(int kind, String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromJson(JSONObject json);

    public abstract Object readFromPrefs(SharedPreferences prefs);
}
