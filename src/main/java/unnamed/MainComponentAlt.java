/*
 * Empty class that the component registry registers second, after MainComponent.
 */
package unnamed;

public class MainComponentAlt {
}
