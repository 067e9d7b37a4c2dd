/*
 * Stand-in for the location service's AmapLocationListener (a device service not rebuilt here):
 * a listener named by its constructor's string, with the service's four callbacks.
 */
package com.amap.location.support.signal.gnss;

import com.amap.location.support.bean.location.AmapLocation;

public abstract class AmapLocationListener {

    public final String name;

    public AmapLocationListener(String name) {
        this.name = name;
    }

    public abstract void onLocationChanged(AmapLocation location);

    public abstract void onStatusChanged(String provider, int status);

    public abstract void onProviderEnabled(String provider);

    public abstract void onProviderDisabled(String provider);
}
