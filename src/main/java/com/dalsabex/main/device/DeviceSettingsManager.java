/*
 * Process-wide singleton that gives the UI one entry point for device control. Most methods
 * forward to the vendor SDK's static APIs. ADB is switched differently: openADB and closeADB send
 * broadcast intents through the stored context. Touch rotation is written as a system property
 * through the SDK command runner but read back through ShellUtil, so setting and reading it use
 * two separate execution paths.
 */
package com.dalsabex.main.device;

import android.content.Context;
import android.content.Intent;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.common.utils.ShellUtil;
import com.dalsabex.main.BaseApplication;
import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.dmb.network.InfonNetworkApi;
import com.hikvision.dmb.system.InfoSystemApi;
import com.hikvision.dmb.time.InfoTimeApi;

import java.util.List;

public class DeviceSettingsManager {

    private static final String TAG = "DeviceSettingsManager";
    private Context mContext;

    private DeviceSettingsManager() {
        // The context is taken from BaseApplication.getInstance() and kept for the singleton's
        // lifetime; only the ADB broadcasts use it.
        this.mContext = BaseApplication.getInstance();
    }

    /**
     * The JVM initialises this holder class on the first getInstance call and class initialisation
     * is thread-safe, so exactly one manager is created without any locking.
     */
    private static class SingletonHolder {
        private static final DeviceSettingsManager INSTANCE = new DeviceSettingsManager();
    }

    public static DeviceSettingsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 设置背光亮度
     *
     * @param value
     */
    public void setBacklightValue(int value) {
        InfoDisplayApi.setBacklightValue(value);
    }

    /**
     * 获取背光亮度
     *
     * @return
     */
    public int getBacklightValue() {
        return InfoDisplayApi.getBacklightValue();
    }

    public void enableBacklight(boolean enable) {
        InfoDisplayApi.enableBacklight();
    }

    /**
     * 关闭显示
     */
    public void disableBacklight(boolean enable) {
        InfoDisplayApi.disableBacklight();
    }

    /**
     * 重启终端
     */
    public void rebootSystem() {
        InfoSystemApi.reboot();
    }

    /**
     * 设置设备实时时间
     *
     * @param timestamp 时间戳
     */
    public void setRtcRealTime(long timestamp) {
        InfoTimeApi.setTime(timestamp);
    }

    /**
     * 返回设备串号
     *
     * @return
     */
    public String getSerialNumber() {
        return InfoSystemApi.getSerialNumber();
    }

    /**
     * 设置导航栏是否显示
     *
     * @param enable
     */
    public void setNavigationBarEnable(boolean enable) {
        InfoDisplayApi.setNavigationBarEnable(enable);
    }

    /**
     * 设置状态栏是否显示
     *
     * @param enable
     */
    public void setStatusBarEnable(boolean enable) {
        InfoDisplayApi.setStatusBarEnable(enable);
    }

    public boolean getNavigationBarEnable() {
        return InfoDisplayApi.getNavigationBarEnable();
    }

    public boolean getStatusBarEnable() {
        return InfoDisplayApi.getStatusBarEnable();
    }

    /**
     * 返回终端IP地址
     *
     * @return
     */
    public String getIP() {
        return InfonNetworkApi.getOptimalIp();
    }

    public void openADB() {
        // Whatever receiver handles this action reads the extras: debug=true plus a count value,
        // which is sent only when opening.
        Intent intent = new Intent("com.hikvision.service.ADB_DEBUG");
        intent.putExtra("debug", true);
        intent.putExtra("count", 24000);
        mContext.sendBroadcast(intent);
    }

    public void closeADB() {
        Intent intent = new Intent("com.hikvision.service.ADB_DEBUG");
        // Closing sends debug=false with no count extra.
        intent.putExtra("debug", false);
        mContext.sendBroadcast(intent);
    }


    public void openTelnet() {
        KLog.i("open telnet");
        // Goes through execCommand, so the telnet daemon is started by the SDK command runner
        // rather than by ShellUtil.
        execCommand("busybox telnetd -l /system/bin/sh");
    }

    public void openSSH() {
        KLog.i(TAG, "openSSH");
        InfoSystemApi.execCommand("open_ssh");
    }

    public void setTouch(String s) {
        // The argument is appended as-is to the setprop command, so the caller supplies the exact
        // property value; getTouch reads the same property.
        InfoSystemApi.execCommand("setprop persist.touch.rotation " + s);
    }

    public String getTouch() {
        // The shell output is logged and then returned exactly as ShellUtil produced it.
        String ret = ShellUtil.execCommand("getprop persist.touch.rotation");
        KLog.i(TAG, "touch", ret);
        return ret;
    }

    public EthernetConfig getEthernetConfig() {
        return InfonNetworkApi.getEthernetConfig();
    }

    public void updateDevInfo(EthernetConfig config) {
        // Unlike DeviceSettingsBySDK.updateDevInfo, the SDK's integer result is dropped here.
        InfonNetworkApi.updateDevInfo(config);
    }

    public void execCommand(String cmd) {
        InfoSystemApi.execCommand(cmd);
    }

    public List<String> getUsbPath() {
        // CapabilityView treats both a null and an empty result as "no USB drive".
        return InfoSystemApi.getUsbPath();
    }
}
