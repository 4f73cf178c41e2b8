package bralanor.com.cabuscopy.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored values (the signed-in user's id and details), kept in SharedPreferences. */
public class SharedPref {
    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("cabus_pref", Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when nothing is stored under the key. */
    public String getStringData(String key) {
        return preferences.getString(key, "");
    }

    public void setStringData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
