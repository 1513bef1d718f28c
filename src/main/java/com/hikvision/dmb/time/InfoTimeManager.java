/*
 * Forwards clock and scheduled power-off/power-on requests to the IInfoTime remote interface that
 * InfoManager supplies. Each method of the lazily created singleton logs its name, fetches the
 * interface anew, calls the remote method and returns its result. A RemoteException is printed and
 * swallowed, and the method returns a fallback of -1, false or null instead.
 */
package com.hikvision.dmb.time;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.IInfoTime;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.TimeSwitchConfig;

/**
  * Title: InfoTimeManager<p>
  * @FileName InfoTimeManager.java
  */
@ApiManager
@Check
public class InfoTimeManager {
	private final static String TAG = "InfoTimeManager";

	static InfoTimeManager mInstance = null;

	private static IInfoTime mService = null;

	private InfoTimeManager() {
	} // constructor

	/**
	 * Double-checked creation under the class lock: the inner test stops two threads that both saw
	 * null from creating two instances.
	 */
	public static InfoTimeManager getInstance() {
		if(mInstance == null) {
			synchronized (InfoTimeManager.class) {
				if(mInstance == null) {
					mInstance = new InfoTimeManager();
				}
			}
		}	

		return mInstance;
	}

	/**
	 * Fetched anew on every call. If the interface is null, the remote call throws
	 * NullPointerException, which is not caught.
	 */
	private static IInfoTime getService() {
		mService = InfoManager.getInstance().getInfoTime();

		return mService;
	}

	/**
	 * 设置时间
	 * @param time
	 * 时间戳
	 * @return
	 * <0失败，>=0成功
	 */
	public int setTime(long time) {
		Log.d(TAG, "setTime(), paras time = "+time);

		IInfoTime service = getService();

		// A fallback of -1 sits in the <0 failure range that the doc comment gives for setTime and
		// setTimeSwitch.
		int ret = -1;

		try {
			ret = service.setTime(time);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 设置定时开关机信息
	 * @param poweroffTime
	 * 定时关机的时间戳
	 * @param poweronTime
	 * 定时开机的时间戳
	 * @return
	 * <0失败，>=0成功
	 */
	public int setTimeSwitch(long poweroffTime, long poweronTime) {
		Log.d(TAG, "setTimeSwitch(), paras offTime = "+poweroffTime+" onTime = "+poweronTime);

		IInfoTime service = getService();

		int ret = -1;

		try {
			ret = service.setTimeSwitch(poweroffTime, poweronTime);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 清除关机计划
	 * @return boolean
	 */
	public boolean clearPlan() {
		Log.d(TAG, "clearPlan()");

		IInfoTime service = getService();

		boolean ret = false;

		try {
			ret = service.clearPlan();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 获取RTC时间
	 * @return -1:获取失败
	 */
	public long getRtcTime() {
		Log.d(TAG, "getRtcTime()");

		IInfoTime service = getService();

		// A result of -1 marks a failed read, matching the doc comment.
		long ret = -1;

		try {
			ret = service.getRtcTime();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 获取定时开关机信息
	 * @return TimeSwitchConfig
	 */
	public TimeSwitchConfig getTimeSwitch() {
		Log.d(TAG, "getTimeSwitch()");

		IInfoTime service = getService();

		// The result is null when the remote call fails, so callers must check it before reading
		// the switch configuration.
		TimeSwitchConfig ret = null;

		try {
			ret = service.getTimeSwitch();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	
}
