/*
 * Stand-in for the security SDK's SecurityDefenceService (outside code that can't be had here):
 * it logs to the Android log, keeps the last error, and holds the config version.
 */
package com.sophon.securitydefence.service;

import android.util.Log;

public class SecurityDefenceService {

    public static final String TAG = "SecurityDefence";

    private static final SecurityDefenceService INSTANCE = new SecurityDefenceService();

    public int lastErrorCode;
    public String lastErrorMsg;
    public String configVersion;

    public static SecurityDefenceService getInstance() {
        return INSTANCE;
    }

    public void log(String tag, int level, String msg) {
        Log.println(level, tag, msg);
    }

    public void onError(int code, String msg) {
        Log.e(TAG, code + ": " + msg);
        lastErrorCode = code;
        lastErrorMsg = msg;
    }

    public String getConfigVersion() {
        return configVersion;
    }
}
