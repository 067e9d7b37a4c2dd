/*
 * Gates writes to a SensorOutput on a started flag, so record and onAsrResult pass data through
 * only between start and stop.
 */
package unnamed;

/**
 * Writes the events and ASR results it is given to its output, while started.
 */
public class DataRecorder {

    public DetectionEngine engine;
    public SensorInput sensorInput;
    public SensorOutput sensorOutput;
    /**
     * Volatile, so a stop on one thread is seen by record running on another.
     */
    public volatile boolean started;

    public DataRecorder(DetectionEngine engine, SensorInput sensorInput, SensorOutput sensorOutput) {
        this.engine = engine;
        this.sensorInput = sensorInput;
        this.sensorOutput = sensorOutput;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void record(String type, String data) {
        // Calls made while stopped are dropped, not buffered for later.
        if (started) {
            sensorOutput.write(type, data);
        }
    }

    public void onAsrResult(String data) {
        record("ASR", data);
    }
}
