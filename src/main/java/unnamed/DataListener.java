/*
 * Callback that receives a piece of data tagged with its type string.
 */
package unnamed;

public interface DataListener {

    void onData(String type, String data);
}
