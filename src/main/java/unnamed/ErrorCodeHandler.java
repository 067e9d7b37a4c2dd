/*
 * Logs a warning that names the given context's package under the public TAG, which tests read
 * back.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * What error code Z1040 sets off.
 */
public final class ErrorCodeHandler {

    public static final String TAG = "ErrorCodeHandler";

    public static void handle(Context context) {
        Log.w(TAG, "Z1040 in " + context.getPackageName());
    }
}
