/*
 * Stand-in for a model task of the native model runtime, which this code base doesn't have: it
 * takes input only while started, and gives each input taken a result computed from that input
 * to its result listener, with the task's name as the type.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class ModelTask {

    public final String name;
    public final ArrayList<ProcessorConfig> processorConfigs;
    public final int triggerType;
    public final float frequency;
    private final ResultListener resultListener;
    private volatile boolean started;

    public ModelTask(String name, ArrayList<ProcessorConfig> processorConfigs, int triggerType, float frequency,
                     ResultListener resultListener) {
        this.name = name;
        this.processorConfigs = processorConfigs;
        this.triggerType = triggerType;
        this.frequency = frequency;
        this.resultListener = resultListener;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void inputAudio(String type, short[] audio, int length, int sampleRate, int channelCount, int audioFormat,
                           long startTime, long endTime, int audioType) {
        result(audioResult(type, audio, length));
    }

    public void inputAudioAsr(String type, short[] audio, int length, int sampleRate, int channelCount,
                              int audioFormat, long startTime, long endTime, int audioType, String id, String text) {
        JSONObject result = audioResult(type, audio, length);
        result.put("id", id);
        result.put("text", text);
        result(result);
    }

    public void inputData(String type, String data, int count) {
        JSONObject result = new JSONObject();
        result.put("input", type);
        result.put("count", count);
        result.put("length", data == null ? 0 : data.length());
        result(result);
    }

    /** The number and peak amplitude of the samples taken. */
    private static JSONObject audioResult(String type, short[] audio, int length) {
        int peak = 0;
        for (int i = 0; i < length; i++) {
            peak = Math.max(peak, Math.abs(audio[i]));
        }
        JSONObject result = new JSONObject();
        result.put("input", type);
        result.put("peak", peak);
        result.put("samples", length);
        return result;
    }

    private void result(JSONObject result) {
        if (started) {
            resultListener.onResult(name, result.toJSONString());
        }
    }
}
