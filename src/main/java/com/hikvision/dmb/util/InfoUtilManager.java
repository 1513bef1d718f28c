/*
 * Passes device-management requests to an IInfoUtil service taken from InfoManager, and the static
 * methods of InfoUtilApi reach it through getInstance. These requests cover protected apps,
 * starting and closing packages, card-swipe callbacks, Ghz state and serial, USB, the whitelist,
 * silent install and root. Each service method logs, looks up the service again, makes one call,
 * and turns a RemoteException into a fixed failure value for that method instead of throwing.
 * getProperty and isAvailable read Android system properties through reflection and do not use the
 * service. The only shared state is the static mService field, which is overwritten on every
 * lookup.
 */
package com.hikvision.dmb.util;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.IInfoUtil;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.PackageInfo;
import com.hikvision.dmb.SwingCardCallback;
import com.hikvision.dmb.UsbConfig;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 信息管理 API 类
 */
@ApiManager
@Check
public class InfoUtilManager {
    private static final String TAG = "InfoUtilManager";

    static InfoUtilManager mInstance = null;

    private static IInfoUtil mService = null;

    private InfoUtilManager() {
    }

    /**
     * Creates the single instance lazily. The lock is taken only while mInstance is still null,
     * and the second null check inside the lock keeps two threads that race past the first check
     * from each building an instance.
     */
    public static InfoUtilManager getInstance() {
        if (null == mInstance) {
            synchronized (InfoUtilManager.class) {
                if (null == mInstance) {
                    mInstance = new InfoUtilManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Asks InfoManager for the service on every call instead of keeping the first result, so each
     * request uses whatever InfoManager hands out at that moment. The stored mService is only a
     * copy of the latest lookup.
     */
    private static IInfoUtil getService() {
        mService = InfoManager.getInstance().getInfoUtil();

        return mService;
    }


    /**
     * 添加受保护应用
     *
     * @param packageInfo 保护应用信息
     * @return -1，失败；其他 成功
     */
    public int addProtection(PackageInfo packageInfo) {
        // Reads every field of packageInfo while building the log line, so packageInfo is
        // dereferenced before the service is contacted.
        Log.d(TAG, "addProtection() , paras packageName = " + packageInfo.getPackageName()
                + " processName= " + packageInfo.getProcessName()
                + " isApp = " + packageInfo.isApp()
                + " className = " + packageInfo.getClassName()
                + " actionName = " + packageInfo.getActionName());

        IInfoUtil service = getService();
        int ret = -1;
        // Only RemoteException is caught here, and it becomes -1, which is the documented failure
        // code.
        try {
            ret = service.addProtection(packageInfo);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;

    }

    /**
     * 使能保护
     *
     * @param packageName 保护应用包名
     * @param enable      true，使能；false，去使能
     */
    public void enableProtection(String packageName, boolean enable) {
        Log.d(TAG, "enableProtection(), paras packageName = " + packageName
                + " enable = " + enable);

        IInfoUtil service = getService();
        try {
            service.enableProtection(packageName, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 启动应用
     *
     * @param packageName 启动应用包名
     * @param className   启动类名
     */
    public void startUp(String packageName, String className) {
        Log.d(TAG, "startUp(), paras packageName = " + packageName + " = " + className);

        IInfoUtil service = getService();
        try {
            service.startUp(packageName, className);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭应用
     *
     * @param packageName 应用包名
     */
    public void closeDown(String packageName) {
        Log.d(TAG, "closeDown(), paras packageName = " + packageName);

        IInfoUtil service = getService();
        try {
            service.closeDown(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * 是否开机启动自动跳出
     *
     * @return true，是；false，否
     */
    public boolean isStartup() {
        Log.d(TAG, "isStartup()");

        IInfoUtil service = getService();
        // A remote failure is reported as true, meaning the app behaves as if auto pop-up at boot
        // is enabled.
        boolean startup = true;
        try {
            startup = service.isStartup();
        } catch (RemoteException e) {
            e.printStackTrace();
            startup = true;
        }

        return startup;
    }

    /**
     * 是否是第一次打开DMB
     *
     * @return true，不是第一次打开DMB；false，第一次打开dmb
     */
    public boolean isStartDMB() {
        Log.d(TAG, "isStartDMB()");

        IInfoUtil service = getService();
        // A true result means DMB has been opened before, so a remote failure is treated as "not
        // the first open".
        boolean startdmb = true;
        try {
            startdmb = service.isStartDMB();
        } catch (RemoteException e) {
            e.printStackTrace();
            startdmb = true;
        }

        return startdmb;
    }

    /**
     * 设置标志位为dmb非第一次打开
     *
     * @return true，设置成功；false，设置失败
     */
    public boolean setStartDMBFlag() {
        Log.d(TAG, "isStartDMB()");

        IInfoUtil service = getService();
        // Unlike isStartDMB, a remote failure here yields false, so callers can tell that the flag
        // was not written.
        boolean startdmb = true;
        try {
            startdmb = service.setStartDMBFlag();
        } catch (RemoteException e) {
            e.printStackTrace();
            startdmb = false;
        }

        return startdmb;
    }

    /**
     * 刷卡（设置感应卡信息）
     *
     * @param callBack 回调实例
     * @return true，刷卡；false，未刷卡
     */
    public boolean swingCard(SwingCardCallback callBack) {
        Log.d(TAG, "swingCard()");

        IInfoUtil service = getService();
        // The callback object is handed to the service. unregisterSwingCard should later receive
        // this same instance.
        boolean ret = false;
        try {
            ret = service.swingCard(callBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    /**
     * 解注册刷卡监听
     *
     * @param callBack 回调实例
     */
    public boolean unregisterSwingCard(SwingCardCallback callBack) {
        Log.d(TAG, "unregisterSwingCard()");

        IInfoUtil service = getService();
        boolean ret = false;
        try {
            ret = service.unregisterSwingCard(callBack);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }

        return ret;
    }

    /**
     * 设置低功耗主机群组
     *
     * @param state 群组状态
     * @return true，成功；false，失败
     */
    public boolean setGhzState(byte state) {
        Log.d(TAG, "subGhzSetHostState");

        IInfoUtil service = getService();
        boolean ret = false;
        try {
            ret = service.setGhzState(state);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * 获取低功耗主机群组
     *
     * @return 群组状态
     */
    public int getGhzState() {
        Log.d(TAG, "subGhzGetHostState");

        IInfoUtil service = getService();
        // -1 is returned when the call fails. Any other value is the group state reported by the
        // service.
        int ret = -1;
        try {
            ret = service.getGhzState();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * 清除遥控序列号
     *
     * @return true，成功；false，失败
     */
    public boolean clearGhzSerialNum() {
        Log.d(TAG, "subGhzClearRmtcSerialNum");

        IInfoUtil service = getService();
        boolean ret = false;
        try {
            ret = service.clearGhzSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * 获取遥控序列号
     *
     * @return 遥控序列号
     */
    public String getGhzSerialNum() {
        Log.d(TAG, "subGhzGetRmtcSerialNum");

        IInfoUtil service = getService();
        // null means the remote call failed, so callers must check for it before using the serial.
        String ret = null;
        try {
            ret = service.getGhzSerialNum();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /**
     * 设置USB开关
     *
     * @param offOrOn 当为true时，开usb开关；当为false时，关usb开关
     * @return >=0，成功；<0，失败
     */
    public int setUsbSwitch(boolean offOrOn) {
        Log.d(TAG, "setUsbSwitch()");

        IInfoUtil service = getService();
        // This method uses -4 as its failure code. It still satisfies the documented rule that a
        // value below 0 means failure.
        int ret = -4;
        try {
            ret = service.setUsbSwitch(offOrOn);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -4;
        }

        return ret;
    }

    /**
     * 设置USB状态
     *
     * @param usbConfig 参考UsbConfig里属性注释
     * @return 1，成功；0，失败
     */
    public int setUsbState(UsbConfig usbConfig) {
        Log.d(TAG, "setUsbSwitch()");

        IInfoUtil service = getService();
        // 0 is the documented failure value for setUsbState, so the same value is used both before
        // the call and after a RemoteException.
        int ret = 0;
        try {
            ret = service.setUsbState(usbConfig);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = 0;
        }

        return ret;
    }

    /**
     * 当前设备是否可用
     *
     * @return true，是；false，否
     */
    public boolean isAvailable() {
        //系统属性 "sys.hik.sdk" 的值为 "1" 时可用
        return !TextUtils.isEmpty(getProperty("sys.hik.sdk")) && (getProperty("sys.hik.sdk").equals("1"));
    }

    /**
     * Looks up android.os.SystemProperties by name and calls its static get(String) through
     * reflection. The class object passed to invoke is ignored as the receiver because the method
     * is static. If the lookup or the call fails, value keeps its initial default.
     */
    public static String getProperty(String key) {
        String value = "";
        try {
            // The inner catch prints Exceptions such as a missing class or method. The outer catch
            // silently swallows any remaining Throwable, such as an Error, so getProperty never
            // throws.
            try {
                Class<?> mClassType = Class.forName("android.os.SystemProperties");
                Method getMethod = mClassType.getMethod("get", new Class[]{String.class});
                value = (String) getMethod.invoke(mClassType, new Object[]{key});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // 其他错误忽略，返回空字符串
        }
        return value;
    }

    /**
     * 设置白名单使能
     *
     * @param enable true:使能
     *               false:去使能
     * @return >=0，成功；<0，失败
     */
    public int setWhiteListState(boolean enable) {
        Log.d(TAG, "setWhiteListState enable " + enable);

        IInfoUtil service = getService();
        // Starts at 0, but a remote failure is mapped to -1 so that it falls on the failure side
        // of the rule that negative means failure.
        int ret = 0;
        try {
            ret = service.setWhiteListState(enable);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * 添加白名单
     *
     * @param packageName 包名
     * @return >=0，成功；<0，失败
     */
    public int addWhiteList(String packageName) {
        Log.d(TAG, "addWhiteList packageName = " + packageName);

        IInfoUtil service = getService();
        // A remote failure gives -1. Otherwise the service's own code is returned, where 0 or more
        // means the package was added.
        int ret = 0;
        try {
            ret = service.addWhiteList(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * 去除白名单
     *
     * @param packageName 包名
     * @return >=0，成功；<0，失败
     */
    public int removeWhiteList(String packageName) {
        Log.d(TAG, "removeWhiteList packageName = " + packageName);

        IInfoUtil service = getService();
        // Uses the same mapping as addWhiteList: -1 on RemoteException, and the service's result
        // otherwise.
        int ret = 0;
        try {
            ret = service.removeWhiteList(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * 获取白名单列表
     *
     * @return 返回白名单列表
     */
    public List<String> getWhiteList() {
        Log.d(TAG, " getWhiteList ");

        IInfoUtil service = getService();
        // null, not an empty list, means the list could not be fetched. Callers should check for
        // null before iterating.
        List<String> list = null;
        try {
            list = service.getWhiteList();
        } catch (RemoteException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * 是否在白名单内
     *
     * @return true，在白名单；false,不在白名单
     */
    public boolean isInWhiteList(String packageName) {
        Log.d(TAG, " isInWhiteList packageName =" + packageName);

        IInfoUtil service = getService();
        // A remote failure reads as "not whitelisted", so callers relying on membership deny by
        // default.
        boolean isInWhiteList = false;
        try {
            isInWhiteList = service.isInWhiteList(packageName);
        } catch (RemoteException e) {
            e.printStackTrace();
            isInWhiteList = false;
        }
        return isInWhiteList;
    }

    /**
     * 静默安装
     *
     * @param path 文件绝对路径
     * @return >=0，成功；<0，失败
     */
    public int silentInstallation(String path) {
        Log.d(TAG, " silentInstallation path =" + path);
        IInfoUtil service = getService();
        // The path is passed to the service as given. A RemoteException becomes -1, and any other
        // outcome is the service's code, where 0 or more means success.
        int ret = 0;
        try {
            ret = service.silentInstallation(path);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * 获取root
     *
     * @return >=0，成功；<0，失败
     */
    public int getRoot() {
        Log.d(TAG, " getRoot ");
        IInfoUtil service = getService();
        // Follows the same convention as the other int methods: -1 on a remote failure, and the
        // service's value otherwise.
        int ret = 0;
        try {
            ret = service.getRoot();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

}
