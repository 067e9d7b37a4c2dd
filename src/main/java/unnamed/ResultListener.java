/*
 * Callback for a result given as a type string and a data string.
 */
package unnamed;

public interface ResultListener {

    void onResult(String type, String data);
}
