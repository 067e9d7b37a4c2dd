/*
 * Functional interface, so a lambda or method reference can stand in for an exchange.
 */
package unnamed;

/**
 * One exchange of the server that calls a {@link RequestHandler}; the server implements it.
 */
public interface Exchange {

    void sendResponse(Response response);
}
