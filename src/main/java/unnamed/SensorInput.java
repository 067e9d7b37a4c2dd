package unnamed;

/**
 * The sensor source that a {@link DataRecorder} is given; the recorder calls nothing on it.
 */
public interface SensorInput {
}
