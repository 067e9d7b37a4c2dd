/*
 * Checks type variable resolution through a two-step subclass chain and at several nesting levels,
 * using Base fields declared with T.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import org.junit.Test;

public class GenericTypesTest {

    static class Base<T> {
        T value;
        List<T> values;
    }

    static class Middle<K> extends Base<K> {
    }

    static class Child extends Middle<String> {
    }

    @Test
    public void resolvesVariablesThroughSubclassesAndNesting() throws Exception {
        Type value = Base.class.getDeclaredField("value").getGenericType();
        Type values = Base.class.getDeclaredField("values").getGenericType();

        // T reaches String through Middle's K.
        assertEquals(String.class, GenericTypes.resolveType(value, Child.class, 1));
        Type list = GenericTypes.resolveType(values, Child.class, 1);
        assertEquals(List.class, ((ParameterizedType) list).getRawType());
        // Level 2 steps from List<String> into String.
        assertEquals(String.class, GenericTypes.resolveType(values, Child.class, 2));
        // A plain array class unwraps two levels to String.
        assertEquals(String.class, GenericTypes.resolveType(String[][].class, Child.class, 3));
        // Nothing gives Base's variable an argument here.
        assertEquals(value, GenericTypes.resolveType(value, Base.class, 1));
    }
}
