/*
 * Checked exception that the RequestHandler callbacks may throw; it carries no message.
 */
package unnamed;

public class ProtocolException extends Exception {
}
