/*
 * Stand-in for the face-verification SDK's AndroidDocConfig (outside code that can't be had here):
 * the document part of the protocol JSON.
 */
package com.dtf.face.config;

public class AndroidDocConfig {

    public Coll coll;

    public Coll getColl() {
        return coll;
    }
}
