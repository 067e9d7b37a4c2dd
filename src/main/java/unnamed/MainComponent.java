/*
 * Empty class that the component registry registers first.
 */
package unnamed;

public class MainComponent {
}
