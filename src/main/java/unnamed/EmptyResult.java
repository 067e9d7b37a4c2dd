package unnamed;

/**
 * A {@link Result} with nothing in it.
 */
public class EmptyResult extends Result {
}
