/*
 * Stand-in for the face-verification SDK's AndroidClientConfig (outside code that can't be had here):
 * the Android client part of the protocol JSON.
 */
package com.dtf.face.config;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class AndroidClientConfig {

    public SceneEnv sceneEnv;
    public ArrayList<SDKAction> sdkActionList;
    public int ui;
    public Coll coll;
    public JSONObject algorithm;
    public JSONObject simpleFlags;
    public NavigatePage navi;
    public Upload upload;
    public String token;
    public HashMap<String, String> suitable;

    public SceneEnv getSceneEnv() {
        return sceneEnv;
    }

    public ArrayList<SDKAction> getSdkActionList() {
        return sdkActionList;
    }

    public int getUi() {
        return ui;
    }

    public Coll getColl() {
        return coll;
    }

    public JSONObject getAlgorithm() {
        return algorithm;
    }

    public JSONObject getSimpleFlags() {
        return simpleFlags;
    }

    public NavigatePage getNavi() {
        return navi;
    }

    public Upload getUpload() {
        return upload;
    }

    /** The upload settings. */
    public static class Upload {

        public boolean encryptionDegrade;
    }
}
