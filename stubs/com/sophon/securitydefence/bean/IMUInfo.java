/*
 * Stand-in for the security SDK's IMUInfo (outside code that can't be had here): one reading of
 * the accelerometer, gyroscope and magnetometer.
 */
package com.sophon.securitydefence.bean;

public class IMUInfo {

    private final long timeStamp;
    private final float[] acc;
    private final float[] gyr;
    private final float[] mag;

    public IMUInfo(long timeStamp, float[] acc, float[] gyr, float[] mag) {
        this.timeStamp = timeStamp;
        this.acc = acc;
        this.gyr = gyr;
        this.mag = mag;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public float[] getAcc() {
        return acc;
    }

    public float[] getGyr() {
        return gyr;
    }

    public float[] getMag() {
        return mag;
    }
}
