package unnamed;

/**
 * Generic marker interface typed by T; it declares no methods.
 */
public interface Call<T> {
}
