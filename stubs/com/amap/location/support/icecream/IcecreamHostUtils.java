/*
 * Stand-in for the location service's IcecreamHostUtils (a device service not rebuilt here): it
 * keeps the listeners that the host's location updates go to.
 */
package com.amap.location.support.icecream;

import com.amap.location.support.signal.gnss.AmapLocationListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IcecreamHostUtils {

    /** The listeners the host delivers each location to. */
    public static final List<AmapLocationListener> listeners = new CopyOnWriteArrayList<>();

    public static void addLocationListener(AmapLocationListener listener) {
        listeners.add(listener);
    }

    public static void removeLocationListener(AmapLocationListener listener) {
        listeners.remove(listener);
    }
}
