/*
 * Checks that the floating window position reads as x 15 and y 600 until a position is saved, and
 * then reads back exactly what was saved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaxiFloatingWindowStoreTest {

    @Test
    public void readsBackTheSavedPositionOrTheDefaults() {
        assertEquals(15, TaxiFloatingWindowStore.getWindowX());
        assertEquals(600, TaxiFloatingWindowStore.getWindowY());

        TaxiFloatingWindowStore.saveWindowPosition(40, 320);
        assertEquals(40, TaxiFloatingWindowStore.getWindowX());
        assertEquals(320, TaxiFloatingWindowStore.getWindowY());
    }
}
