/*
 * Checks that runOnMainThread runs at once on the main thread but posts when called from other
 * threads, and that runDelayed waits out its delay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadUtilTest {

    @Test
    public void runsInlineOnlyOnTheMainThreadWithoutDelay() throws Exception {
        List<String> ran = new ArrayList<>();
        MainThreadUtil.runOnMainThread(() -> ran.add("inline"));
        assertEquals(List.of("inline"), ran);

        MainThreadUtil.runDelayed(() -> ran.add("delayed"), 100);
        Thread other = new Thread(() -> MainThreadUtil.runOnMainThread(() -> ran.add("posted")));
        other.start();
        other.join();
        // Nothing that was posted runs until the main looper is idled.
        assertEquals(List.of("inline"), ran);

        // idle runs only tasks that are due; the 100 ms task needs the clock moved forward with
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("inline", "posted"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of("inline", "posted", "delayed"), ran);
    }
}
