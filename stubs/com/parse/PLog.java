// Stand-in for Parse's PLog: writes to the Android log.
package com.parse;

import android.util.Log;

public class PLog {

    public static void log(int level, String tag, String message, Throwable tr) {
        Log.println(level, tag, tr == null ? message : message + '\n' + Log.getStackTraceString(tr));
    }
}
