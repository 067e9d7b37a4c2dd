/*
 * Stand-in for the face-verification SDK's OSSConfig (outside code that can't be had here):
 * the OSS settings of the protocol JSON.
 */
package com.dtf.face.config;

public class OSSConfig {

    public String BucketName;
    public boolean useOSSAsPossible;
}
