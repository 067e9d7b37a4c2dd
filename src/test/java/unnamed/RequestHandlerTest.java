/*
 * Checks AbstractRequestHandler's defaults: onRequest answers with the request itself as the body,
 * and createResponse gives an EmptyResult.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class RequestHandlerTest {

    @Test
    public void answersWithTheRequestAsBodyAndGivesEmptyResult() throws Exception {
        AbstractRequestHandler handler = new AbstractRequestHandler() { };
        List<Response> sent = new ArrayList<>();
        // A method reference stands in for the server exchange and keeps every response sent.
        Exchange exchange = sent::add;

        ResponseBody body = new ResponseBody();
        handler.onRequest(exchange, body);
        assertSame(body, sent.get(0).body);

        try {
            // A Request that is not a ResponseBody fails the cast inside onRequest.
            handler.onRequest(exchange, new Request());
            throw new AssertionError("a plain request was answered");
        } catch (ClassCastException expected) {
        }
        assertTrue(handler.createResponse(exchange, new Session(), new Headers()) instanceof EmptyResult);
    }
}
