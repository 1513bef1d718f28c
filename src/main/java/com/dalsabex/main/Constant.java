/*
 * Preference keys for the boot-time settings that DebugBroadcastReceiver restores.
 */
package com.dalsabex.main;

public interface  Constant {
    String ADB_OPEN_STATUS = "ADB_OPEN_STATUS";
    String TOUCH_REVERSE_OPEN_STATUS = "TOUCH_REVERSE_OPEN_STATUS";
    String TOUCH_REVERSE_STRING = "TOUCH_REVERSE_STRING";
}
