/*
 * Stand-in for the face-verification SDK's WishConfig (outside code that can't be had here):
 * the wish settings handed in by the caller; nothing is called on it.
 */
package com.dtf.face.config;

public class WishConfig {
}
