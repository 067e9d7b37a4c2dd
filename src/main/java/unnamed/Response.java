/*
 * Wraps a ResponseBody in a final field that is set once.
 */
package unnamed;

public class Response {

    public final ResponseBody body;

    public Response(ResponseBody body) {
        this.body = body;
    }
}
