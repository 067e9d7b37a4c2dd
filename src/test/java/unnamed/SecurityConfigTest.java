/*
 * Checks that SecurityConfig.fromJson reads each known key and falls back to defaults when the
 * text is not JSON.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityConfigTest {

    @Test
    public void readsTheValuesOrKeepsTheDefaults() {
        SecurityConfig config = SecurityConfig.fromJson("{\"securityEnable\":1,\"securityAudioRecordLength\":30,"
                + "\"asrAudioRecordLength\":20,\"securityMMControl\":2,\"securityMMLimitAnd\":5000000000,"
                + "\"securityErrorLogClose\":1}");
        assertTrue(config.isEnabled());
        assertEquals(30, config.audioRecordLength);
        assertEquals(20, config.asrAudioRecordLength);
        // A control value of 2 does not count as on.
        assertFalse(config.isMMControl());
        // The limit needs a long because it is beyond the int range.
        assertEquals(5000000000L, config.mmLimitAnd);
        // When absent from valid JSON, updateTime is 0; the 3600 default comes only from
        // unparsable text.
        assertEquals(0, config.updateTime);
        assertTrue(config.isErrorLogClose());

        SecurityConfig defaults = SecurityConfig.fromJson("not json");
        assertEquals(3600, defaults.updateTime);
        assertFalse(defaults.isEnabled());
    }
}
