/*
 * Handles two broadcasts. On boot completion it restores saved debug settings from shared
 * preferences: if ADB_OPEN_STATUS is true, telnet and SSH open at once and ADB opens 62 seconds
 * later. If TOUCH_REVERSE_OPEN_STATUS is true, the stored touch string is applied again. On the
 * com.test.TIME_SET action it parses the "time" extra into a calendar and sets the system clock
 * through InfoTimeApi.
 */
package com.dalsabex.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.common.utils.SharePreferenceUtil;
import com.dalsabex.main.device.DeviceSettingsManager;
import com.hikvision.dmb.time.InfoTimeApi;

import java.util.Calendar;

public class DebugBroadcastReceiver extends BroadcastReceiver implements Constant {
    private static final String TAG = "DebugBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.i();
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            KLog.i();
            boolean adbOpen = SharePreferenceUtil.getInstance().get(ADB_OPEN_STATUS, false);
            if (adbOpen) {
                KLog.i("auto open adb");
                DeviceSettingsManager.getInstance().openTelnet();
                DeviceSettingsManager.getInstance().openSSH();
                // The no-argument Handler binds to the looper of the thread running onReceive, so
                // the delayed Runnable runs there after 62000 ms.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KLog.i("open adb");
                        DeviceSettingsManager.getInstance().openADB();
                    }
                }, 62000);
            }

            boolean touch = SharePreferenceUtil.getInstance().get(TOUCH_REVERSE_OPEN_STATUS, false);
            if (touch) {
                KLog.i("auto reverse touch");
                // Falls back to an empty string when nothing was saved, and that value is passed
                // to setTouch unchanged.
                String str = SharePreferenceUtil.getInstance().get(TOUCH_REVERSE_STRING, "");
                DeviceSettingsManager.getInstance().setTouch(str);
            }

        } else if ("com.test.TIME_SET".equals(intent.getAction())) {
            //adb shell am broadcast -a com.test.TIME_SET --es time 20150720_235811
            String time = intent.getStringExtra("time");
            if (time == null) {
                KLog.i("time ==null");
            } else {
                // Fixed-position parse of yyyyMMdd_HHmmss. For "20150720_235811": indices 0-4 give
                // 2015, 4-6 give 7, 6-8 give 20, index 8 is skipped, then 23, 58, 11. Input
                // shorter than 15 characters or with non-digits throws here, and nothing catches
                // it.
                int year = Integer.parseInt(time.substring(0, 4));
                int month = Integer.parseInt(time.substring(4, 6));
                int date = Integer.parseInt(time.substring(6, 8));
                int hour = Integer.parseInt(time.substring(9, 11));
                int min = Integer.parseInt(time.substring(11, 13));
                int sec = Integer.parseInt(time.substring(13, 15));

                KLog.i(TAG, "year ", year);
                KLog.i(TAG, "month", month);
                KLog.i(TAG, "date ", date);
                KLog.i(TAG, "hour ", hour);
                KLog.i(TAG, "min", min);
                KLog.i(TAG, "sec", sec);

                Calendar calendar = Calendar.getInstance();
                // Because it starts from the current time, the milliseconds of now survive, since
                // only year through second are overwritten below.
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.YEAR, year);
                // Calendar months are zero-based, so an input month of 07 becomes 6.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, date);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, min);
                calendar.set(Calendar.SECOND, sec);
                KLog.i(TAG, "TimeInMillis", calendar.getTimeInMillis());
                InfoTimeApi.setTime(calendar.getTimeInMillis());
            }
        }


    }
}
