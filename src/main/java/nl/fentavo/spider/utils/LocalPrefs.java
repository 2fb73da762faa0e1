/*
 * Reads and writes string and boolean settings in one private shared-preferences file. Every
 * instance opens that same file, so a value written through one instance is read through any
 * other.
 */
package nl.fentavo.spider.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, such as the chosen language, kept in its shared preferences.
 */
public class LocalPrefs {

    private final SharedPreferences preferences;

    public LocalPrefs(Context context) {
        preferences = context.getSharedPreferences("spider_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but reads see the new value at once.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
