/*
 * Contract for the engine. It reports its sample rate, channel count and audio format, and lists
 * the task names to disable. It takes one listener for each input kind through its setters and
 * receives results back through dispatchResult as a type and data pair.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The engine that feeds a {@link TaskManager} its inputs and takes back the results that it
 * does not record.
 */
public interface DetectionEngine {

    int getSampleRate();

    int getChannelCount();

    int getAudioFormat();

    ArrayList<String> getDisabledTaskNames();

    void setAudioListener(AudioListener listener);

    void setOrderListener(OrderListener listener);

    void setGpsListener(GpsListener listener);

    void setImuListener(ImuListener listener);

    void setDataListener(DataListener listener);

    void setBehaviorListener(BehaviorListener listener);

    void setAsrListener(AsrListener listener);

    void setAudioAsrListener(AudioAsrListener listener);

    void dispatchResult(String type, String data);
}
