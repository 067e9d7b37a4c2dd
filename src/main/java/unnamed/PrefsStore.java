/*
 * Thin int reader and writer over one SharedPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

public class PrefsStore {

    private final SharedPreferences preferences;

    public PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putInt(key, value).apply();
    }
}
