/*
 * Stand-in for the face-verification SDK's ClientConfigUtil (outside code that can't be had here):
 * the SDK's own step that reset() runs; its work is the SDK's and isn't known here, so it does nothing.
 */
package com.dtf.face.utils;

public final class ClientConfigUtil {

    public static void ooo00ooo0o() {
    }
}
