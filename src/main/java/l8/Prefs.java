package l8;

import android.content.Context;

/**
 * Level progress: JSON strings (the "Level" map of completed levels) kept in one preferences
 * file. A key never written reads as an empty JSON object, so the first completed level can be
 * added to it.
 */
public class Prefs {

    private static final String FILE = "level_progress";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "{}");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
