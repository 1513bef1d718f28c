/*
 * Writes each message to the Android error log under one fixed tag.
 */
package com.hikvision.dmb.jarlog;

import android.util.Log;

public class ControlLog {
    public static void control(String message){
        Log.e("AAAA",message);
    }
}
