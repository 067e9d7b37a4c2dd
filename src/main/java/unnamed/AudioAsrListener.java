/*
 * Callback for an audio buffer together with its ASR id and text.
 */
package unnamed;

public interface AudioAsrListener {

    void onAudioAsr(short[] audio, int length, long startTime, long endTime, int audioType, String id, String text);
}
