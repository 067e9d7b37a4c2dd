/*
 * Stand-in for the face-verification SDK's RecordService (outside code that can't be had here):
 * it keeps the events it records until flush writes them to the Android log.
 */
package com.dtf.face.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class RecordService {

    public static final String TAG = "RecordService";
    public static boolean NEED_FILE_LOG = false;

    private static final RecordService INSTANCE = new RecordService();

    /** The events recorded since the last flush, each as "level name key=value ...". */
    public final List<String> pending = new ArrayList<>();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public synchronized void recordEvent(int level, String name, String... keyValues) {
        StringBuilder event = new StringBuilder(name);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            event.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        pending.add(level + " " + event);
    }

    public synchronized void flush(boolean now) {
        for (String event : pending) {
            Log.i(TAG, event);
        }
        pending.clear();
    }
}
