/*
 * Records component registrations as plain values so they can be read back later.
 * registerComponent wraps its eight arguments in an immutable Registration and appends it to one
 * shared static list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every component registration, in call order; a name may be registered more than once.
 */
public final class ComponentSupport {

    /**
     * Public and never trimmed here, so entries pile up across calls. Readers such as tests clear
     * it before registering and then index it by call order.
     */
    public static final List<Registration> registrations = new ArrayList<>();

    /**
     * Stores the arguments exactly as given, nulls included, and never checks for an earlier entry
     * with the same name.
     */
    public static void registerComponent(Class component, String name, String group, Class paramType,
                                         Class resultType, int intValue, boolean firstFlag, boolean secondFlag) {
        registrations.add(new Registration(component, name, group, paramType, resultType, intValue, firstFlag, secondFlag));
    }

    /** The eight values of one registerComponent call. */
    public static final class Registration {
        public final Class component;
        public final String name;
        public final String group;
        public final Class paramType;
        public final Class resultType;
        public final int intValue;
        public final boolean firstFlag;
        public final boolean secondFlag;

        Registration(Class component, String name, String group, Class paramType,
                     Class resultType, int intValue, boolean firstFlag, boolean secondFlag) {
            this.component = component;
            this.name = name;
            this.group = group;
            this.paramType = paramType;
            this.resultType = resultType;
            this.intValue = intValue;
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
        }
    }
}
