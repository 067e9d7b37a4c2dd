/*
 * Every hook receives the Exchange, so a handler can answer through exchange.sendResponse.
 * createResponse, onData and onClose may throw ProtocolException; the server decides the order of
 * calls.
 */
package unnamed;

/**
 * Callbacks a server makes on the handler of one exchange.
 */
public interface RequestHandler {

    void onRequest(Exchange exchange, Request request);

    Result createResponse(Exchange exchange, Session session, Headers headers) throws ProtocolException;

    void onData(Exchange exchange, Headers headers, Payload payload) throws ProtocolException;

    void onClose(Exchange exchange, Headers headers) throws ProtocolException;

    void onCancel(Exchange exchange, Request request);
}
