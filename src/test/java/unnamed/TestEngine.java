/*
 * Plays the detection engine in TaskManager tests. It hands fixed audio parameters to the code
 * under test and keeps each listener it is given, so a test can call that listener directly. It
 * also records every result sent back to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A DetectionEngine that keeps the listeners it is given and the results sent back to it.
 */
public class TestEngine implements DetectionEngine {
    /**
     * getDisabledTaskNames returns this list itself, so names a test adds before load are the ones
     * load sees.
     */
    public final ArrayList<String> disabled = new ArrayList<>();
    /**
     * Each result is stored as its type, a space, then its data, matching the recording callback
     * in TaskManagerTest.
     */
    public final List<String> results = new ArrayList<>();
    /**
     * These stay null until the code under test registers a listener; calling one earlier throws
     * NullPointerException.
     */
    public AudioListener audio;
    public OrderListener order;
    public GpsListener gps;
    public ImuListener imu;
    public DataListener data;
    public BehaviorListener behavior;
    public AsrListener asr;
    public AudioAsrListener audioAsr;

    @Override public int getSampleRate() {return 16000;}
    @Override public int getChannelCount() {return 1;}
    @Override public int getAudioFormat() {return 2;}
    @Override public ArrayList<String> getDisabledTaskNames() {return disabled;}
    @Override public void setAudioListener(AudioListener listener) {audio = listener;}
    @Override public void setOrderListener(OrderListener listener) {order = listener;}
    @Override public void setGpsListener(GpsListener listener) {gps = listener;}
    @Override public void setImuListener(ImuListener listener) {imu = listener;}
    @Override public void setDataListener(DataListener listener) {data = listener;}
    @Override public void setBehaviorListener(BehaviorListener listener) {behavior = listener;}
    @Override public void setAsrListener(AsrListener listener) {asr = listener;}
    @Override public void setAudioAsrListener(AudioAsrListener listener) {audioAsr = listener;}
    @Override public void dispatchResult(String type, String data) {results.add(type + " " + data);}
}
