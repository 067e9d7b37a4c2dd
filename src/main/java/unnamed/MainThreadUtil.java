/*
 * Runs a Runnable on the main thread: inline when already there with no delay, otherwise posted to
 * a shared main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtil {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runDelayed(Runnable r, long delayMillis) {
        // A zero delay from a background thread still goes through postDelayed, so the Runnable
        // runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread() && delayMillis == 0L) {
            r.run();
        } else {
            mainHandler.postDelayed(r, delayMillis);
        }
    }

    public static void runOnMainThread(Runnable r) {
        runDelayed(r, 0L);
    }
}
