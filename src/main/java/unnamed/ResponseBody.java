/*
 * A Request subtype, so a request can be sent back as a body.
 */
package unnamed;

public class ResponseBody extends Request {
}
