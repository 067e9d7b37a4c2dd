package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Generic type utilities backed by {@link TypeResolver}.
 */
public abstract class GenericTypes {

	/**
	 * Creates a new {@link HashMap}, returned as the requested type.
	 */
	public static <T> T newMap() {
		// Unchecked cast: assigning the result to a type HashMap does not implement fails with
		// ClassCastException at the caller.
		return (T) new HashMap<>();
	}
	
	public static Type resolveType(Type type, Class<?> contextClass, int nestingLevel) {
		return TypeResolver.TypeResolverImpl.resolveType(type, contextClass, nestingLevel);
	}
}
