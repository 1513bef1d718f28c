/*
 * Returns a constant label and logs it at info level each time it is asked for.
 */
package com.hikvision.dmb;

import android.util.Log;

/**
 * Build time of this SDK jar.
 */
public class JarVersion {
    private static final String TAG = "JarVersion";
    private static final String JAR_BUILD_TIME = "19_07_04 13_55";

    public static String getJarBuildTime() {
        Log.i(TAG, "JAR_BUILD_TIME = " + JAR_BUILD_TIME);
        return JAR_BUILD_TIME;
    }
}
