/*
 * Turns a RequestSpec into a Call that yields results of type T.
 */
package unnamed;

public interface RequestFactory<T> {

    Call<T> create(RequestSpec request);
}
