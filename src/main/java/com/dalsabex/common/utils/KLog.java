/*
 * Writes info and error messages to Logcat under one fixed tag, joining any number of arguments
 * with single spaces.
 */
package com.dalsabex.common.utils;

import android.util.Log;

/**
 * 日志工具：参数以空格连接后写入 android.util.Log
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void i(Object... msg) {
        Log.i(TAG, join(msg));
    }

    public static void e(Object... msg) {
        Log.e(TAG, join(msg));
    }

    /**
     * A space is added only once the builder holds text, so ("a", 5) gives "a 5", but a leading
     * empty string adds none: ("", "a") gives "a"; null prints as "null".
     */
    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        return sb.toString();
    }
}
