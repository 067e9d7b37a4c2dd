/*
 * Stand-in for the face-verification SDK's CustomUIConfig (outside code that can't be had here):
 * a custom UI config with its error message.
 */
package com.dtf.face.config;

public class CustomUIConfig {

    private final String errMsg;

    public CustomUIConfig(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isValid() {
        return errMsg != null && !errMsg.isEmpty();
    }

    public String getErrMsg() {
        return errMsg;
    }
}
