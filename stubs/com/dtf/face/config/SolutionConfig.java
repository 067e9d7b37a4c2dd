/*
 * Stand-in for the face-verification SDK's SolutionConfig (outside code that can't be had here):
 * the solution part of the protocol JSON.
 */
package com.dtf.face.config;

public class SolutionConfig {

    public NavigatePage navi;
}
