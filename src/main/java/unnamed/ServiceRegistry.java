/*
 * Builds one instance per class through its no-argument constructor on first request. The class
 * lock means two threads never create two instances of the same class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance of each singleton service class, made on its first request.
 */
public final class ServiceRegistry {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized Object getService(Class<?> cls) {
        Object service = services.get(cls);
        if (service == null) {
            try {
                service = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing or failing constructor becomes an unchecked IllegalStateException and
                // nothing is cached, so the next call tries again.
                throw new IllegalStateException("Cannot create service " + cls.getName(), e);
            }
            services.put(cls, service);
        }
        return service;
    }
}
