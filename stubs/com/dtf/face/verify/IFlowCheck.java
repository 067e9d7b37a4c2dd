/*
 * Stand-in for the face-verification SDK's IFlowCheck (outside code that can't be had here):
 * the flow check handed in by the caller.
 */
package com.dtf.face.verify;

import android.content.Context;

import java.util.Map;

public interface IFlowCheck {

    boolean gotoNextFlow(Context context, String sdkAction, String eventType, Map<String, Object> data);
}
