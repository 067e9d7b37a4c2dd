/*
 * Resolves generic types in three steps. collectArguments maps each type variable up a class's
 * supertype chain to the argument the chain gives it, resolve rewrites a type against that map,
 * and resolveType then steps into nested element types. ResolvedParameterizedType carries the
 * rewritten arguments.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Resolves type variables against the class that gives them their arguments.
 */
public abstract class TypeResolver {

	public static class TypeResolverImpl {

		/**
		 * Resolves the variables in type against contextClass, then steps nestingLevel - 1 levels
		 * inward: to an array's component type or a parameterized type's last type argument.
		 */
		public static Type resolveType(Type type, Class<?> contextClass, int nestingLevel) {
			Map<TypeVariable<?>, Type> arguments = new HashMap<>();
			// The walk starts from the context class. For Child extends Middle<String> extends
			// Base<K>, the map ends with K bound to String and T bound to String.
			collectArguments(contextClass, arguments);
			Type result = resolve(type, arguments);
			// Level 1 returns the resolved type itself, and each further level unwraps once. A
			// type with nothing inside, such as String, stays as it is.
			for (int level = 1; level < nestingLevel; level++) {
				if (result instanceof Class && ((Class<?>) result).isArray()) {
					result = ((Class<?>) result).getComponentType();
				} else if (result instanceof GenericArrayType) {
					result = ((GenericArrayType) result).getGenericComponentType();
				} else if (result instanceof ParameterizedType) {
					Type[] args = ((ParameterizedType) result).getActualTypeArguments();
					// Takes the last argument, so a Map<K, V> steps to V.
					result = args[args.length - 1];
				}
			}
			return result;
		}

		/** Maps the variables of every generic supertype of type to the arguments given them. */
		private static void collectArguments(Type type, Map<TypeVariable<?>, Type> arguments) {
			Class<?> raw;
			if (type instanceof ParameterizedType) {
				ParameterizedType parameterized = (ParameterizedType) type;
				raw = (Class<?>) parameterized.getRawType();
				TypeVariable<?>[] variables = raw.getTypeParameters();
				Type[] actual = parameterized.getActualTypeArguments();
				for (int i = 0; i < variables.length; i++) {
					// Each argument is resolved against the variables already mapped lower in the
					// chain, which is why subclasses are visited before their supertypes. Base<K>
					// gets T bound to String only because K was bound first.
					arguments.put(variables[i], resolve(actual[i], arguments));
				}
			} else if (type instanceof Class) {
				raw = (Class<?>) type;
			} else {
				return;
			}
			// Interfaces and Object have no generic superclass.
			if (raw.getGenericSuperclass() != null) {
				collectArguments(raw.getGenericSuperclass(), arguments);
			}
			for (Type anInterface : raw.getGenericInterfaces()) {
				collectArguments(anInterface, arguments);
			}
		}

		private static Type resolve(Type type, Map<TypeVariable<?>, Type> arguments) {
			if (type instanceof TypeVariable) {
				Type argument = arguments.get(type);
				// A variable that nothing binds is returned unchanged, not erased.
				return argument != null ? argument : type;
			}
			if (type instanceof GenericArrayType) {
				Type component = resolve(((GenericArrayType) type).getGenericComponentType(), arguments);
				if (component instanceof Class) {
					// A component that resolves to a class gives a real array class, so T[]
					// becomes String[].class.
					return Array.newInstance((Class<?>) component, 0).getClass();
				}
				// A component that is still generic is wrapped in a lambda GenericArrayType.
				return (GenericArrayType) () -> component;
			}
			if (type instanceof ParameterizedType) {
				ParameterizedType parameterized = (ParameterizedType) type;
				// Cloned so that the original type's arguments are never rewritten.
				Type[] args = parameterized.getActualTypeArguments().clone();
				for (int i = 0; i < args.length; i++) {
					args[i] = resolve(args[i], arguments);
				}
				return new ResolvedParameterizedType(parameterized, args);
			}
			return type;
		}
	}

	/** A parameterized type whose arguments have been resolved. */
	private static final class ResolvedParameterizedType implements ParameterizedType {
		private final ParameterizedType original;
		private final Type[] arguments;

		ResolvedParameterizedType(ParameterizedType original, Type[] arguments) {
			this.original = original;
			this.arguments = arguments;
		}

		/**
		 * Returns a copy so callers cannot change the stored arguments. equals is not overridden,
		 * so compare the raw type and the arguments instead.
		 */
		@Override public Type[] getActualTypeArguments() {return arguments.clone();}
		@Override public Type getRawType() {return original.getRawType();}
		@Override public Type getOwnerType() {return original.getOwnerType();}
	}
}
