/*
 * Stand-in for the face SDK's SgomInfoManager (outside code that can't be had here): it keeps the
 * simple-flags detection switch where it can be read.
 */
package com.alipay.zoloz.toyger;

public final class SgomInfoManager {

    public static boolean simpleFlagsDetect;

    public static void setSimpleFlagsDetect(boolean detect) {
        simpleFlagsDetect = detect;
    }
}
