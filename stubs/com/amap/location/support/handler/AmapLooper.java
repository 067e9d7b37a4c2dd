/*
 * Stand-in for the location service's AmapLooper (a device service not rebuilt here): the looper
 * that a sensor is given. Nothing here calls a member on it.
 */
package com.amap.location.support.handler;

public class AmapLooper {
}
