/*
 * Returns a random UUID string of 36 characters on each call.
 */
package unnamed;

import java.util.UUID;

public final class SessionIdGenerator {

    /** A new unique session id at each call. */
    public static String generate() {
        return UUID.randomUUID().toString();
    }
}
