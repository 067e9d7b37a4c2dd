/*
 * Stand-in for the face-verification SDK's NetworkEnv (outside code that can't be had here):
 * the network settings handed in by the caller; nothing is called on it.
 */
package com.dtf.face.network.model;

public class NetworkEnv {
}
