/*
 * Stand-in for the face-verification SDK's IDTUIListener (outside code that can't be had here):
 * a type that callers' UI listeners implement; nothing is called on it.
 */
package com.dtf.face.api;

public interface IDTUIListener {
}
