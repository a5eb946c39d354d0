package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings the app keeps between runs (such as FIREBASE_ID), in the app's preferences file.
 */
public class PreferenceStore {
    /** The online game server's address, read by the online screens; runs and tests set their own. */
    public static String serverUrl = "http://203.0.113.10:3000";

    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
