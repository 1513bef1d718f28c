/*
 * Forwards device-control and system-information requests from app code to the IInfoSystem remote
 * interface that InfoManager supplies, with one thin wrapper per remote call. Callers first take
 * the lazily created singleton from getInstance and then call a method. Each method logs its name,
 * fetches the interface again through getService, calls the matching remote method and returns its
 * result. A RemoteException is printed and swallowed, and the method then returns a preset
 * fallback value, so a caller can spot failure only by that value. Between calls the class keeps
 * only the singleton and the most recently fetched interface.
 */
package com.hikvision.dmb.system;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.HighAndLowConfig;
import com.hikvision.dmb.IInfoSystem;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.JarVersion;
import com.hikvision.dmb.MemoryInfo;

import java.util.List;

/**
  * Title: InfoSystemManager<p>
  * @FileName InfoSystemManager.java
  */
@ApiManager
@Check
public class InfoSystemManager {
	private final static String TAG = "InfoSystemManager";

	/**
	 * Package-visible and created on the first getInstance call; it stays null until then.
	 */
	static InfoSystemManager mInstance = null;

	/**
	 * Holds whichever interface the latest getService call returned. Every method works from its
	 * own local copy rather than this field, so the field carries nothing from one call to the
	 * next.
	 */
	private static IInfoSystem mService = null;

	private InfoSystemManager() {
	} // constructor

	/**
	 * The outer null test skips the lock once the instance exists. The inner test, made under the
	 * class lock, stops two threads that both saw null from each building an instance.
	 */
	public static InfoSystemManager getInstance() {
		if(mInstance == null) {
			synchronized (InfoSystemManager.class) {
				if(mInstance == null) {
					mInstance = new InfoSystemManager();
				}
			}
		}	

		return mInstance;
	}

	/**
	 * Asks InfoManager for the interface on every call rather than reusing mService, so each
	 * request uses whatever InfoManager currently returns. If that is null, the remote call that
	 * follows throws NullPointerException, and the RemoteException handlers do not catch it.
	 */
	private static IInfoSystem getService() {
		mService = InfoManager.getInstance().getInfoSystem();

		return mService;
	}

	/**
	 * 调用系统服务进行关机
	 */
	public void shutdown() {
		Log.d(TAG, "shutdown()");

		IInfoSystem service = getService();

		// Only RemoteException is handled here. The void operations return nothing, so the caller
		// gets no sign that the request failed.
		try {
			service.shutdown();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 调用系统服务进行重启
	 */
	public void reboot() {
		Log.d(TAG, "reboot()");

		IInfoSystem service = getService();

		try {
			service.reboot();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询设备是否处于关机状态
	 * 
	 * @return
	 * true:正在关机或已经关机  false:正常开机，调用失败也返回false
	 */
	public boolean isShutDown() {
		Log.d(TAG, "isShutDown()");

		IInfoSystem service = getService();

		// With a fallback of false, a failed call reads the same as a device that is running
		// normally, as the doc comment says.
		boolean ret = false;

		try {
			ret = service.isShutDown();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 	 进行logo切换
	 * @param logoType
	 *	logo类型
	 * @return
	 * >=0 设置成功  其他则失败
	 */
	public int setLogo(int logoType) {
		Log.d(TAG, "setLogo(), paras logoType = "+logoType);

		IInfoSystem service = getService();

		// -1 is the failure value. For example, a RemoteException during the remote call leaves
		// ret at -1, which lies outside the >=0 success range.
		int ret = -1;

		try {
			ret = service.setLogo(logoType);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 
	 * 返回LOGO的状态
	 * @return
	 * 调用失败返回0
	 */
	public int getLogoStatus() {
		Log.d(TAG, "getLogoStatus()");

		IInfoSystem service = getService();

		// The fallback here is 0, not -1. A failed call therefore returns a value the service may
		// also use for a real status, and the caller cannot tell the two apart.
		int ret = 0;

		try {
			ret = service.getLogoStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 	 调用shell命令方法
	 * @param command
	 * command shell命令
	 * @return
	 * >=0 设置成功  其他则失败
	 */
	public int execCommand(String command) {
		// The full command text is written to the debug log before the command is sent.
		Log.d(TAG, "execCommand(), paras command = "+command);

		IInfoSystem service = getService();

		int ret = -1;

		try {
			ret = service.execCommand(command);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 获取主板类型
	 * @return
	 * 获取失败返回 null
	 */
	public String getMotherboardType() {
		Log.d(TAG, "getMotherboardType()");

		IInfoSystem service = getService();

		// A null result covers both a failed call and a null returned by the service.
		String ret = null;

		try {
			ret = service.getMotherboardType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 获取硬件的完整信息
	 * @return
	 */
	public String getHardwareInfo() {
		Log.d(TAG, "getHardwareInfo()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getHardwareInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 获取系统内核版本号
	 * @return
	 */
	public String getSystemVersion() {
		Log.d(TAG, "getSystemVersion()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getSystemVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 	获取设备型号
	 * @return
	 * 设备型号字符串
	 */
	public String getDeviceType() {
		Log.d(TAG, "getDeviceType()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getDeviceType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 获取设备序列号
	 * @return
	 */
	public String getSerialNumber() {
		InfoManager.getInstance().getSdkVersion().getSdkBuildTime();
		JarVersion.getJarBuildTime();
		Log.d(TAG, "getSerialNumber()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getSerialNumber();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 获取内核编译的描述信息
	 * @return
	 */
	public String getBuildDesc() {
		Log.d(TAG, "getBuildDesc()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getBuildDesc();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 获取ADB(调试)状态
	 * @return
	 * 调用失败返回0
	 */
	public int getAdbStatus() {
		Log.d(TAG, "getAdbStatus()");

		IInfoSystem service = getService();

		// Uses the same fallback of 0 as getLogoStatus, with the same ambiguity.
		int ret = 0;

		try {
			ret = service.getAdbStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 启动ADB（调试）
	 */
	public void openAdb() {
		Log.d(TAG, "openAdb()");

		IInfoSystem service = getService();

		try {
			service.openAdb();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}	

	/**
	 * 关闭ADB（调试）
	 */
	public void closeAdb() {
		Log.d(TAG, "closeAdb()");

		IInfoSystem service = getService();

		try {
			service.closeAdb();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 	获取设备的软件升级路径
	 * @return
	 * 升级路径，获取失败则返回NULL
	 * 
	 */
	public String getUpgradeDirectory() {
		Log.d(TAG, "getUpgradeDirectory()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getUpgradeDirectory();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 获取温度
	 * @return
	 * 温度信息字符串，获取失败返回null
	 */
	public String getTemperature() {
		Log.d(TAG, "getTemperature()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getTemperature();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 获取MCU的版本号
	 * @return
	 * MCU版本字符串
	 */
	public String getMcuVersion() {
		Log.d(TAG, "getMcuVersion()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getMcuVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 检测是否插入SD卡
	 * @return
	 * 返回SD卡路径，null 表示无SD卡
	 */
	public String getSdPath() {
		Log.d(TAG, "getSdPath()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getSdPath();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 检测已经插入的USB设备
	 * @return
	 * USB设备路径列表，获取失败返回null
	 */
	public List<String> getUsbPath() {
		Log.d(TAG, "getUsbPath()");

		IInfoSystem service = getService();

		List<String> ret = null;

		try {
			ret = service.getUsbPath();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 是否支持MCU
	 * @return
	 * true 支持，false不支持
	 */
	public boolean isExistMcu() {
		Log.d(TAG, "isExistMcu()");

		IInfoSystem service = getService();

		boolean ret = false;

		try {
			ret = service.isExistMcu();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 
	 * 	读取验证码
	 * @return 
	 * 验证码
	 */
	public String getVerificationCode() {
		Log.d(TAG, "getVerificationCode()");

		IInfoSystem service = getService();

		String ret = null;

		try {
			ret = service.getVerificationCode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 *  	该接口是为密码找回提供服务的
	 * @param secStr
	 * 密码字符串
	 * @return
	 * 调用失败返回-1
	 */
	public int setSecAll(String secStr) {
		// Only the method name is logged; the password string itself never goes to the log.
		Log.d(TAG, "setSecAll()");

		IInfoSystem service = getService();

		int ret = -1;

		try {
			ret = service.setSecAll(secStr);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 	显示芯片的高低温保护阀值	
	 * @return
	 * HighAndLowConfig
	 */
	public HighAndLowConfig getTemperatureProtect() {
		Log.d(TAG, "getTemperatureProtect()");

		IInfoSystem service = getService();

		// Callers must check the returned config for null, because a failed call yields null.
		HighAndLowConfig ret = null;

		try {
			ret = service.getTemperatureProtect();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	
	
	/**
	 * 	配置芯片的高低温保护阀值
	 * @return
	 * 1成功 其它失败
	 */
	public int updateTemperatureProtect(HighAndLowConfig cfg) {
		Log.d(TAG, "updateTemperatureProtect()");

		IInfoSystem service = getService();

		// The doc comment defines success as 1, so both the -1 fallback and any other value mean
		// failure.
		int ret = -1;

		try {
			ret = service.updateTemperatureProtect(cfg);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 	替换LOGO		
	 * @param path
	 * 替换图片的路径
	 * @return
	 * 调用失败返回-1
	 */
	public int replaceLogo(String path) {
		Log.d(TAG, "replaceLogo()");

		IInfoSystem service = getService();

		int ret = -1;

		try {
			ret = service.replaceLogo(path);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 替换lvds
	 * @param path
	 * lvds配置文件路径
	 * @return
	 * 调用失败返回-1
	 */
	public int replaceConfigLvds(String path) {
		Log.d(TAG, "replaceConfigLvds()");

		IInfoSystem service = getService();

		int ret = -1;

		try {
			ret = service.replaceConfigLvds(path);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 	获取SDK版本信息
	 * @return
	 * SDK版本号信息，获取失败返回"none"
	 */
	public String getSdkVersion() {
		Log.d(TAG, "getSdkVersion()");

		IInfoSystem service = getService();

		// The version getters fall back to the literal "none" rather than null, so a failed remote
		// call still gives a printable string. A null returned by the service itself still passes
		// through to the caller.
		String ret = "none";

		try {
			ret = service.getSdkVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}	

	/**
	 * 获取sadp 版本号	
	 * @return
	 * SADP版本号，获取失败返回"none"
	 */
	public String getSadpVersion() {
		Log.d(TAG, "getSadpVersion()");

		IInfoSystem service = getService();

		String ret = "none";

		try {
			ret = service.getSadpVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * 
	 * 传递升级包路径，进行系统升级
	 * @param pathOfZIP
	 * ZIP 升级包
	 * @return	 
	 * 调用失败返回-1
	 */
	public int systemUpgrade(String pathOfZIP) {
		Log.d(TAG, "systemUpgrade path = "+pathOfZIP);

		IInfoSystem service = getService();

		int ret = -1;

		try {
			ret = service.systemUpgrade(pathOfZIP);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 获取cpu占用率
	 * @return
	 * 如果失败返回-1.00
	 */
	public String getCpuUsageRate() {
		Log.d(TAG, "getCpuUsageRate");

		IInfoSystem service = getService();

		// Usage rates come back as strings. On failure the caller gets "-1.00", a negative value
		// written with two decimals.
		String ret = "-1.00";

		try {
			ret = service.getCpuUsageRate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 获取gpu占用率
	 * @return
	 * 如果失败返回-1.00
	 */
	public String getGpuUsageRate() {
		Log.d(TAG, "getGpuUsageRate");

		IInfoSystem service = getService();

		String ret = "-1.00";

		try {
			ret = service.getGpuUsageRate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}
	/**
	 * 获取内存信息
	 * @return
	 */
	public MemoryInfo getMemoryUsage() {
		Log.d(TAG, "getMemoryUsage");

		IInfoSystem service = getService();

		// Starts from an empty MemoryInfo, so a RemoteException still yields a non-null object.
		// This method returns null only if the service itself returns null.
		MemoryInfo ret = new MemoryInfo();

		try {
			ret = service.getMemoryUsage();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return ret;
	}
}
