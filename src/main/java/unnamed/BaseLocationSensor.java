/*
 * Base for sensors that run on an AmapLooper and report through a SensorCallback. It holds the
 * current and previous state for subclasses to compare, and leaves start, stop and isActive to
 * each subclass.
 */
package unnamed;

import com.amap.location.support.handler.AmapLooper;

/**
 * A sensor fed by the location service; it reports to its callback when its state flips.
 */
public abstract class BaseLocationSensor {
    public AmapLooper looper;
    public SensorCallback callback;
    public int state;
    public int previousState;

    public BaseLocationSensor(AmapLooper looper, SensorCallback callback) {
        this.looper = looper;
        this.callback = callback;
    }

    public abstract void start();

    public abstract void stop();

    public abstract boolean isActive();
}
