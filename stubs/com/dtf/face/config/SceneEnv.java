/*
 * Stand-in for the face-verification SDK's SceneEnv (outside code that can't be had here):
 * the scene environment of the protocol JSON.
 */
package com.dtf.face.config;

public class SceneEnv {

    public String sysTime;
}
