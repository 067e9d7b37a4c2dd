/*
 * Callback with no arguments, so the receiver must read the sensor's state itself.
 */
package unnamed;

public interface SensorCallback {

    void onStateChanged();
}
