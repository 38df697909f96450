/*
 * Reads and writes the language string under the key "language" in the private "ludo_language"
 * preferences file.
 */
package unnamed;

import android.content.Context;

/** The user's chosen app language, saved in preferences. */
public class LanguageUtil {

    public static String getLanguage(Context context, String defaultLanguage) {
        return context.getSharedPreferences("ludo_language", Context.MODE_PRIVATE).getString("language", defaultLanguage);
    }

    public static void setLanguage(Context context, String language) {
        // apply writes to disk in the background; a read right after still sees the new value.
        context.getSharedPreferences("ludo_language", Context.MODE_PRIVATE).edit().putString("language", language).apply();
    }
}
