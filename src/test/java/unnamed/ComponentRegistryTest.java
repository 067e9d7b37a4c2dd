/*
 * Checks that ComponentRegistry.register adds exactly two registrations, MainComponent and then
 * MainComponentAlt. Both must share the same name, group, types, int value and flags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ComponentRegistryTest {

    @Test
    public void registersBothComponentsInOrder() {
        // The shared list outlives each test, so it is emptied first to make the count of two
        // exact.
        ComponentSupport.registrations.clear();
        ComponentRegistry.register();

        assertEquals(2, ComponentSupport.registrations.size());
        assertEquals(MainComponent.class, ComponentSupport.registrations.get(0).component);
        assertEquals(MainComponentAlt.class, ComponentSupport.registrations.get(1).component);
        for (ComponentSupport.Registration r : ComponentSupport.registrations) {
            assertEquals("AdvertisedComponent", r.name);
            assertEquals("main", r.group);
            assertEquals(Void.class, r.paramType);
            assertEquals(ComponentResult.class, r.resultType);
            assertEquals(2100, r.intValue);
            assertTrue(r.firstFlag);
            assertFalse(r.secondFlag);
        }
    }
}
