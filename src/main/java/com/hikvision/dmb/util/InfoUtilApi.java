package com.hikvision.dmb.util;

import com.hikvision.dmb.PackageInfo;
import com.hikvision.dmb.SwingCardCallback;
import com.hikvision.dmb.UsbConfig;

import java.util.List;

/**
 * Static facade over the InfoUtilManager singleton. Each method forwards its arguments unchanged,
 * so the failure values and logging described in the manager apply here as well.
 */
public class InfoUtilApi {
    /**
     * 添加受保护应用
     *
     * @param packageInfo 保护应用信息
     * @return -1，失败；其他 成功
     */
    public static int addProtection(PackageInfo packageInfo) {
        return InfoUtilManager.getInstance().addProtection(packageInfo);
    }

    /**
     * 添加受保护应用
     *
     * @param packageName 应用包名
     * @param processName 进程名
     * @param isApp       是否为应用
     * @param className   类名
     * @param actionName  action 名
     * @return -1，失败；其他 成功
     */
    public static int addProtection(String packageName, String processName, boolean isApp, String className,
            String actionName) {
        // Wraps the five separate arguments in a PackageInfo and takes the same path as the other
        // overload, so both overloads return -1 on failure.
        return InfoUtilManager.getInstance()
                .addProtection(new PackageInfo(packageName, processName, isApp, className, actionName));
    }

    /**
     * 使能保护
     *
     * @param packageName 保护应用包名
     * @param enable      true，使能；false，去使能
     */
    public static void enableProtection(String packageName, boolean enable) {
        InfoUtilManager.getInstance().enableProtection(packageName, enable);
    }

    /**
     * 启动应用
     *
     * @param packageName 启动应用包名
     * @param className   启动类名
     */
    public static void startUp(String packageName, String className) {
        InfoUtilManager.getInstance().startUp(packageName, className);
    }

    /**
     * 关闭应用
     *
     * @param packageName 应用包名
     */
    public static void closeDown(String packageName) {
        InfoUtilManager.getInstance().closeDown(packageName);
    }

    /**
     * 是否开机启动自动跳出
     *
     * @return true，是；false，否
     */
    public static boolean isStartup() {
        // A failed remote call comes back as true, not false.
        return InfoUtilManager.getInstance().isStartup();
    }

    /**
     * 设置标志位为dmb非第一次打开
     *
     * @return true，成功；false，失败
     */
    public static boolean setStartDMBFlag() {
        return InfoUtilManager.getInstance().setStartDMBFlag();
    }

    /**
     * 是否是第一次打开DMB
     *
     * @return true，不是第一次打开DMB；false，第一次打开DMB
     */
    public static boolean isStartDMB() {
        // Also true when the remote call fails, so a failed query reads as "not the first open".
        return InfoUtilManager.getInstance().isStartDMB();
    }

    /**
     * 刷卡（设置感应卡信息）
     *
     * @param callBack 回调实例
     * @return true，刷卡；false，未刷卡
     */
    public static boolean swingCard(SwingCardCallback callBack) {
        // False covers both "no card swiped" and a failed remote call.
        return InfoUtilManager.getInstance().swingCard(callBack);
    }

    /**
     * 解注册刷卡监听
     *
     * @param callBack 回调实例
     */
    public static boolean unregisterSwingCard(SwingCardCallback callBack) {
        return InfoUtilManager.getInstance().unregisterSwingCard(callBack);
    }

    /**
     * 设置低功耗主机群组
     *
     * @param state 群组状态
     * @return true，成功；false，失败
     */
    public static boolean setGhzState(byte state) {
        return InfoUtilManager.getInstance().setGhzState(state);
    }

    /**
     * 获取低功耗主机群组
     *
     * @return 群组状态
     */
    public static int getGhzState() {
        return InfoUtilManager.getInstance().getGhzState();
    }

    /**
     * 清除遥控序列号
     *
     * @return true，成功；false，失败
     */
    public static boolean clearGhzSerialNum() {
        return InfoUtilManager.getInstance().clearGhzSerialNum();
    }

    /**
     * 获取遥控序列号
     *
     * @return 遥控序列号
     */
    public static String getGhzSerialNum() {
        return InfoUtilManager.getInstance().getGhzSerialNum();
    }

    /**
     * 设置USB开关
     *
     * @param offOrOn 当为true时，开usb开关；当为false时，关usb开关
     * @return >=0，成功；<0，失败
     */
    public static int setUsbSwitch(boolean offOrOn) {
        // A remote failure comes back as -4. Treat any negative value as failure rather than
        // testing for one specific code.
        return InfoUtilManager.getInstance().setUsbSwitch(offOrOn);
    }

    /**
     * 设置USB状态
     *
     * @param usbConfig 参考UsbConfig里属性注释
     * @return 1，成功；0，失败
     */
    public static int setUsbState(UsbConfig usbConfig) {
        // 0 here means either a reported failure or a failed remote call.
        return InfoUtilManager.getInstance().setUsbState(usbConfig);
    }


    /**
     * 当前设备是否可用（系统属性 sys.hik.sdk 为 "1"）
     *
     * @return true，是；false，否
     */
    public static boolean isAvailable() {
        return InfoUtilManager.getInstance().isAvailable();
    }

    /**
     * 获取属性
     *
     * @param key 属性名
     * @return 属性参数
     */
    public static String getProperty(String key) {
        // getProperty is static and does not use the instance. This call only makes sure the
        // singleton exists.
        InfoUtilManager.getInstance();
        return InfoUtilManager.getProperty(key);
    }

    /**
     * 设置白名单使能
     *
     * @param enable true:使能
     *               false:去使能
     * @return >=0，成功；<0，失败
     */
    public static int setWhiteListState(boolean enable) {
        return InfoUtilManager.getInstance().setWhiteListState(enable);
    }

    /**
     * 添加白名单
     *
     * @param packageName 包名
     * @return >=0，成功；<0，失败
     */
    public static int addWhiteList(String packageName) {
        return InfoUtilManager.getInstance().addWhiteList(packageName);
    }

    /**
     * 去除白名单
     *
     * @param packageName 包名
     * @return >=0，成功；<0，失败
     */
    public static int removeWhiteList(String packageName) {
        return InfoUtilManager.getInstance().removeWhiteList(packageName);
    }

    /**
     * 获取白名单列表
     *
     * @return 白名单列表
     */
    public static List<String> getWhiteList() {
        // May return null when the remote call fails, so check for null before iterating.
        return InfoUtilManager.getInstance().getWhiteList();
    }

    /**
     * 判断当前是否在白名单内
     *
     * @return true,是；false,否
     */
    public static boolean isInWhiteList(String packageName) {
        // False both when the package is absent and when the service call fails.
        return InfoUtilManager.getInstance().isInWhiteList(packageName);
    }

    /**
     * 静默安装
     *
     * @param path 文件绝对路径
     * @return >=0，成功；<0，失败
     */
    public static int silentInstallation(String path) {
        return InfoUtilManager.getInstance().silentInstallation(path);
    }

    /**
     * 获取root
     *
     * @return >=0，成功；<0，失败
     */
    public static int getRoot() {
        return InfoUtilManager.getInstance().getRoot();
    }
}
