/*
 * Stand-in for the face-verification SDK's IDTFragment (outside code that can't be had here):
 * a type that callers' fragments implement; nothing is called on it.
 */
package com.dtf.face.api;

public interface IDTFragment {
}
