/*
 * Empty holder class passed to the request handler callbacks.
 */
package unnamed;

public class Headers {
}
