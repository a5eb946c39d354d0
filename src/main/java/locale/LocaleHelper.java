package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import util.PreferenceStore;

/**
 * The app's language. The chosen language is stored, so the application and every later screen
 * start in it; screens read their texts through the context that setLocale returns.
 */
public class LocaleHelper {
    private static final String KEY = "language";

    /** The stored language, or defaultLanguage while none was chosen. */
    public static String getLanguage(Context context, String defaultLanguage) {
        return new PreferenceStore(context).getString(KEY, defaultLanguage);
    }

    /** Stores language as the chosen one and returns context wrapped in its locale. */
    public static Context setLocale(Context context, String language) {
        new PreferenceStore(context).putString(KEY, language);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return context.createConfigurationContext(config);
    }
}
