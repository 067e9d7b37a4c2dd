/*
 * Calling register hands two component classes to ComponentSupport, both with the same name, key,
 * types and settings.
 */
package unnamed;

/**
 * Registers the advertised components.
 */
public class ComponentRegistry {
	public static void register() {
		ComponentSupport.registerComponent(
			MainComponent.class,
			"AdvertisedComponent",
			"main",
			Void.class,
			ComponentResult.class,
			2100,
			true,
			false
		);
		
		// Only the class differs from the registration above.
		ComponentSupport.registerComponent(
			MainComponentAlt.class,
			"AdvertisedComponent",
			"main",
			Void.class,
			ComponentResult.class,
			2100,
			true,
			false
		);
	}
}
