/*
 * Keeps a static reference to the running Application and fills the static ipString with the
 * device IP, at start-up and whenever refreshIP is called. The lookup runs on a pool thread, and
 * EVENT_IP_REFRESH is posted on the default EventBus afterwards so listeners can reread ipString.
 * MainActivity calls refreshIP again each time a network connection comes up.
 */
package com.dalsabex.main;

import android.app.Application;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.common.utils.ThreadPoolUtil;
import com.dalsabex.main.device.DeviceSettingsManager;
import com.dalsabex.main.event.EventConstant;
import com.dalsabex.main.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class BaseApplication extends Application {
    private final static String TAG = "BaseApplication";
    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    private static BaseApplication sBaseApplication;

    public static String name = "";
    public static String ipString = "";

    @Override
    public void onCreate() {
        super.onCreate();
        sBaseApplication = this;
        refreshIP();
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void refreshIP() {
        ThreadPoolUtil.getInstance().exe(new Runnable() {
            @Override
            public void run() {
                ipString = DeviceSettingsManager.getInstance().getIP();
                EventBus.getDefault().post(new EventMessage(EventConstant.EVENT_IP_REFRESH));
                KLog.i(TAG, "ipString", ipString);
            }
        });
    }

    public static BaseApplication getInstance() {
        return sBaseApplication;
    }

}
