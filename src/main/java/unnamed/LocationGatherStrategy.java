/*
 * Tracks whether the device is in an expected location scene with enough confidence, and tells a
 * callback when that answer changes. start and stop register and remove the same listener with the
 * host. Each location fix turns its scene attribute into a bit mask and compares it with the last
 * mask. Only after three matching readings in a row does it set the inherited state to 1 (match)
 * or 0 and call onStateChanged on a change. isActive reports that state.
 */
package unnamed;

import com.amap.location.support.bean.location.AmapLocation;
import com.amap.location.support.handler.AmapLooper;
import com.amap.location.support.icecream.IcecreamHostUtils;
import com.amap.location.support.signal.gnss.AmapLocationListener;

public class LocationGatherStrategy extends BaseLocationSensor {
    public int scene;

    public LocationGatherStrategy(AmapLooper looper, SensorCallback callback, int expectedScene, int confidenceThreshold) {
        super(looper, callback);
        this.expectedScene = expectedScene;
        this.confidenceThreshold = confidenceThreshold;
    }

    @Override
    public void stop() {
        IcecreamHostUtils.removeLocationListener(this.locationListener);
    }

    @Override
    public void start() {
        IcecreamHostUtils.addLocationListener(this.locationListener);
    }

    @Override
    public boolean isActive() {
        // Reads the state set by the listener: 1 only after three stable readings whose mask
        // equals expectedScene with enough confidence.
        return this.state == 1;
    }

    public int expectedScene;
    public int confidenceThreshold;

    public AmapLocationListener locationListener = new AmapLocationListener("gather_stgy") {
        // Starts at 3, but the first fix still resets it, because scene starts at 0 and no mask
        // computed below is 0.
        public int stableCount = 3;

        @Override
        public void onStatusChanged(String provider, int status) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(AmapLocation location) {
            if (location == null) {
                return;
            }
            int sceneValue = location.getOptAttrInt("scence", -1);
            int confidence = location.getOptAttrInt("confidence", 0);
            int sceneMask;
            // scene values start at 1; map them to a bit mask
            if (sceneValue == -1) {
                sceneMask = -1;
            } else {
                // Example: a scene value of 3 gives the mask 1 << 2 = 4, so expectedScene must be
                // given in mask form (4), not as 3.
                sceneMask = 1 << (sceneValue - 1);
            }
            if (LocationGatherStrategy.this.scene != sceneMask) {
                this.stableCount = 0;
            }

            // state only changes after the scene has stayed the same for several readings
            ++this.stableCount;
            if (this.stableCount >= 3) {
                // Example: with expectedScene 4 and threshold 70, three readings of scene 3 with
                // confidence 80 set state 1. Confidence 60 on the third reading sets state 0.
                LocationGatherStrategy.this.state = LocationGatherStrategy.this.expectedScene == sceneMask && confidence >= LocationGatherStrategy.this.confidenceThreshold ? 1 : 0;
                if (LocationGatherStrategy.this.previousState != LocationGatherStrategy.this.state) {
                    LocationGatherStrategy.this.callback.onStateChanged();
                }

                // Only updated after a stable reading, so the callback fires once per real change.
                LocationGatherStrategy.this.previousState = LocationGatherStrategy.this.state;
            }

            // Saved so the next fix can tell whether the scene stayed the same.
            LocationGatherStrategy.this.scene = sceneMask;
        }
    };
}
