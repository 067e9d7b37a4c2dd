/*
 * Stand-in for the face-verification SDK's Coll (outside code that can't be had here):
 * the collection settings of the protocol JSON.
 */
package com.dtf.face.config;

public class Coll {

    public int captureFrameLimit;
    public String opType;

    public int getCaptureFrameLimit() {
        return captureFrameLimit;
    }
}
