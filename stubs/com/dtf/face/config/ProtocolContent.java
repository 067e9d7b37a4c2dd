/*
 * Stand-in for the face-verification SDK's ProtocolContent (outside code that can't be had here):
 * the content of the server's protocol JSON.
 */
package com.dtf.face.config;

public class ProtocolContent {

    public AndroidClientConfig androidClientConfig;
    public String token;
    public OSSConfig dtOSSConfig;
    public AndroidDocConfig docConfig;
    public SolutionConfig solutionConfig;
}
