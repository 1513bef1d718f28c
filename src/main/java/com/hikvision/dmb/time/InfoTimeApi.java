package com.hikvision.dmb.time;

import com.hikvision.dmb.TimeSwitchConfig;

/**
  * Title: InfoTimeApi<p>
  * @FileName InfoTimeApi.java
  */
public class InfoTimeApi {
	/**
	 * 设置时间
	 * @param time
	 * 时间戳
	 * @return
	 * <0失败，>=0成功
	 */
	public static int setTime(long time) {
		return InfoTimeManager.getInstance().setTime(time);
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
	public static int setTimeSwitch(long poweroffTime, long poweronTime) {
		// This layer checks neither timestamp nor their order before passing them on.
		return InfoTimeManager.getInstance().setTimeSwitch(poweroffTime, poweronTime);
	}	

	/**
	 * 清除关机计划
	 * @return
	 */
	public static boolean clearPlan() {

		return InfoTimeManager.getInstance().clearPlan();
	}

	/**
	 * 获取RTC时间
	 * @return -1:获取失败
	 */
	public static long getRtcTime() {
		// -1 also comes back when the remote call fails, so it cannot be told apart from a real
		// reply of -1.
		return InfoTimeManager.getInstance().getRtcTime();
	}	

	/**
	 * 获取定时开关机信息
	 * @return TimeSwitchConfig
	 */
	public static TimeSwitchConfig getTimeSwitch() {
		return InfoTimeManager.getInstance().getTimeSwitch();
	}	
}
