/*
 * Drives LocationGatherStrategy with fake locations pushed to the listeners registered in
 * IcecreamHostUtils. It checks when the strategy turns active, how often its callback fires, and
 * that start and stop add and remove its listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.icecream.IcecreamHostUtils;
import com.amap.location.support.signal.gnss.AmapLocationListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationGatherStrategyTest {

    /**
     * Sends one location with the given scene and confidence to every registered listener, as the
     * location service would.
     */
    private static void deliver(int scene, int confidence) {
        AmapLocation location = new AmapLocation("gps");
        Bundle extras = new Bundle();
        extras.putInt("scence", scene);
        extras.putInt("confidence", confidence);
        location.setExtras(extras);
        for (AmapLocationListener listener : IcecreamHostUtils.listeners) {
            listener.onLocationChanged(location);
        }
    }

    @Test
    public void turnsActiveAfterThreeSteadyReadingsAndOffAgain() {
        int[] callbacks = {0};
        // Scene 3 is the mask 1 << 2.
        LocationGatherStrategy strategy = new LocationGatherStrategy(new AmapLooper(), () -> callbacks[0]++, 4, 60);
        strategy.start();
        assertTrue(IcecreamHostUtils.listeners.contains(strategy.locationListener));

        deliver(3, 80);
        deliver(3, 80);
        // Two readings are not enough; the third makes it active and calls back once.
        assertFalse(strategy.isActive());
        deliver(3, 60);
        assertTrue(strategy.isActive());
        assertEquals(1, callbacks[0]);

        // A low-confidence reading turns it off and calls back a second time.
        deliver(3, 10);
        assertFalse(strategy.isActive());
        assertEquals(2, callbacks[0]);

        strategy.stop();
        assertFalse(IcecreamHostUtils.listeners.contains(strategy.locationListener));
    }
}
