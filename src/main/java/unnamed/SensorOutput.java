/*
 * Sink that takes each record as a type string and a data string.
 */
package unnamed;

/**
 * Where a {@link DataRecorder} writes what it records.
 */
public interface SensorOutput {

    void write(String type, String data);
}
