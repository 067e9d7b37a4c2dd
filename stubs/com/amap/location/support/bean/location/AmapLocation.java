/*
 * Stand-in for the location service's AmapLocation (a device service not rebuilt here): an
 * android.location.Location whose extras hold its optional int attributes.
 */
package com.amap.location.support.bean.location;

import android.location.Location;
import android.os.Bundle;

public class AmapLocation extends Location {

    public AmapLocation(String provider) {
        super(provider);
    }

    public int getOptAttrInt(String key, int defaultValue) {
        Bundle extras = getExtras();
        return extras == null ? defaultValue : extras.getInt(key, defaultValue);
    }
}
