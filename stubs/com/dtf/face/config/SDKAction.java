/*
 * Stand-in for the face-verification SDK's SDKAction (outside code that can't be had here):
 * one SDK action of the protocol JSON.
 */
package com.dtf.face.config;

public class SDKAction {

    public String actionName;
}
