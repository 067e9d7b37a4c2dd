/*
 * Checks that making a ChainStep with a previous step links the two both ways and leaves both ends
 * of the chain null.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ChainStepTest {

    @Test
    public void aNewStepLinksAfterItsPrevious() {
        ChainStep first = new ChainStep(null);
        ChainStep second = new ChainStep(first);

        assertSame(second, first.next());
        assertSame(first, second.previous());
        assertNull(first.previous());
        assertNull(second.next());
    }
}
