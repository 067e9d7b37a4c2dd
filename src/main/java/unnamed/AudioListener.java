/*
 * Callback for a buffer of audio samples with its span and type.
 */
package unnamed;

public interface AudioListener {

    void onAudio(short[] audio, int length, long startTime, long endTime, int audioType);
}
