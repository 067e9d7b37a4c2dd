/*
 * Stand-in for the security SDK's GpsInfo (outside code that can't be had here): one GPS fix.
 */
package com.sophon.securitydefence.bean;

public class GpsInfo {

    private final long timeStamp;
    private final float speed;
    private final double lon;
    private final double lat;
    private final double alt;
    private final float accuracy;
    private final float bear;
    private final int sourceType;

    public GpsInfo(long timeStamp, float speed, double lon, double lat, double alt, float accuracy, float bear, int sourceType) {
        this.timeStamp = timeStamp;
        this.speed = speed;
        this.lon = lon;
        this.lat = lat;
        this.alt = alt;
        this.accuracy = accuracy;
        this.bear = bear;
        this.sourceType = sourceType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public float getSpeed() {
        return speed;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public double getAlt() {
        return alt;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getBear() {
        return bear;
    }

    public int getSourceType() {
        return sourceType;
    }
}
