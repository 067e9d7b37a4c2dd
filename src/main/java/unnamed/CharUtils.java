/*
 * Whitespace test that defers to Character.isWhitespace, Unicode rules included.
 */
package unnamed;

public final class CharUtils {

    public static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch);
    }
}
