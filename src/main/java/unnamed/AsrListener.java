/*
 * Callback that takes one ASR result: its id, text and timestamp.
 */
package unnamed;

public interface AsrListener {

    void onAsr(String id, String text, long timestamp);
}
