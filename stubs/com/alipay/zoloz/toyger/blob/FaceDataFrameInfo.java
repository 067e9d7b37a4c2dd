/*
 * Stand-in for the face SDK's FaceDataFrameInfo (outside code that can't be had here): it holds
 * the cached protocol token.
 */
package com.alipay.zoloz.toyger.blob;

public final class FaceDataFrameInfo {

    public static String info_cache;
}
