/*
 * Gives one process-wide instance that looks up the running Application through
 * android.app.ActivityThread by reflection each time it is asked, so callers need not keep a
 * Context of their own.
 */
package unnamed;

import android.content.Context;

/**
 * Finds the application context without anyone handing one in.
 */
public final class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    /** The current application, asked of ActivityThread; null when it can't be found. */
    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure yields null, so callers must check the result.
            return null;
        }
    }
}
