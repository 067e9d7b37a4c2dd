/*
 * Stand-in for the device-security token service (which can't be had here): each token is
 * derived from the certifyId it is given, and an empty certifyId gets none.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class TokenProvider {

    public static String getGuardToken(String certifyId) {
        return token("guard:", certifyId);
    }

    public static String getApdidToken(String certifyId) {
        return token("apdid:", certifyId);
    }

    private static String token(String kind, String certifyId) {
        if (certifyId == null || certifyId.isEmpty()) {
            return null;
        }
        return UUID.nameUUIDFromBytes((kind + certifyId).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
