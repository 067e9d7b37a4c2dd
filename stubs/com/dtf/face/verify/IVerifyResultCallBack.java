/*
 * Stand-in for the face-verification SDK's IVerifyResultCallBack (outside code that can't be had here):
 * the result callback handed in by the caller.
 */
package com.dtf.face.verify;

public interface IVerifyResultCallBack {

    void sendResAndExit(String errCode, String errMsg);
}
