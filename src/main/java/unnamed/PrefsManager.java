/*
 * Opens named preferences in private mode through the context that ContextProvider finds. get
 * wraps them in a new PrefsStore on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences by name, and a {@link PrefsStore} over them.
 */
public class PrefsManager implements SharedPrefsService {

    @Override
    public SharedPreferences getSharedPreferences(String name) {
        // Relies on ContextProvider having found the application.
        return ContextProvider.getInstance().getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public PrefsStore get(String name) {
        return new PrefsStore(getSharedPreferences(name));
    }
}
