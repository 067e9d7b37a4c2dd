/*
 * Empty class that component registrations name as their result type.
 */
package unnamed;

public class ComponentResult {
}
