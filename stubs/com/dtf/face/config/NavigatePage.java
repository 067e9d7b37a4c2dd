/*
 * Stand-in for the face-verification SDK's NavigatePage (outside code that can't be had here):
 * the navigate page of the protocol JSON; nothing is called on it.
 */
package com.dtf.face.config;

public class NavigatePage {
}
