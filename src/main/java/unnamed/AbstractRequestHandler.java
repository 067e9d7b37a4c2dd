package unnamed;

/**
 * Base {@code RequestHandler} that answers requests directly and ignores the other callbacks.
 */
public abstract class AbstractRequestHandler implements RequestHandler {

    @Override
    public void onRequest(Exchange exchange, Request request) {
        // The request is cast to ResponseBody; a request of any other type throws
        // ClassCastException.
        exchange.sendResponse(new Response((ResponseBody) request));
    }

    @Override
    public Result createResponse(Exchange exchange, Session session, Headers headers) throws ProtocolException {
        // Always returns a new EmptyResult, whatever the session or headers.
        return new EmptyResult();
    }

    @Override
    public void onData(Exchange exchange, Headers headers, Payload payload) throws ProtocolException {
        // nothing needed
    }

    @Override
    public void onClose(Exchange exchange, Headers headers) throws ProtocolException {
        // nothing needed
    }

    @Override
    public void onCancel(Exchange exchange, Request request) {
        // nothing needed
    }
}
