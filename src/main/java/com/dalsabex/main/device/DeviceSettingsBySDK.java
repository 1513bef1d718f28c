/*
 * Implements the DeviceSettings operations by forwarding calls to the vendor SDK's static display,
 * system, time and network APIs. Values such as backlight level, serial number, IP address and
 * Ethernet config come straight back from those APIs. The class keeps no state between calls apart
 * from the context stored by its constructor. openSSH and execCommand both go through the SDK's
 * system command runner, while openTelnet only writes an error log line.
 */
package com.dalsabex.main.device;

import android.content.Context;

import com.dalsabex.common.utils.KLog;
import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.dmb.network.InfonNetworkApi;
import com.hikvision.dmb.system.InfoSystemApi;
import com.hikvision.dmb.time.InfoTimeApi;

/**
 * Package-private, so code outside com.dalsabex.main.device can reach this class only through the
 * DeviceSettings type.
 */
class DeviceSettingsBySDK extends DeviceSettings {
    private static final String TAG = "DeviceSettingsBySDK";
    private Context mContext;

    /**
     * 设置背光亮度
     *
     * @param backLight
     */
    @Override
    public void setBackLight(int backLight) {
        InfoDisplayApi.setBacklightValue(backLight);
    }

    @Override
    public int getBackLight() {
        return InfoDisplayApi.getBacklightValue();
    }

    /**
     * 打开/关闭屏幕
     *
     * @param backLightEnable
     */
    @Override
    public void setBackLightEnable(boolean backLightEnable) {
        // The SDK has no single on/off setter here, so the boolean picks one of two separate
        // calls.
        if (backLightEnable) {
            InfoDisplayApi.enableBacklight();
        } else {
            InfoDisplayApi.disableBacklight();
        }
    }

    public DeviceSettingsBySDK(Context context) {
        this.mContext = context;
    }

    /**
     *
     * 重启终端
     *
     * @param context
     */
    @Override
    public void rebootSystem(Context context) {
        InfoSystemApi.reboot();
    }

    /**
     * 设置设备实时时间
     *
     * @param timestamp 毫秒值
     */
    @Override
    public void setRtcRealTime(long timestamp) {
        InfoTimeApi.setTime(timestamp);
    }

    @Override
    public String getSerialNumber() {
         return InfoSystemApi.getSerialNumber();
    }

    /**
     * 打开/关闭导航栏
     *
     * @param navEnable
     */
    @Override
    public void setNavigationBarEnable(boolean navEnable) {
        InfoDisplayApi.setNavigationBarEnable(navEnable);
    }

    /**
     * 打开/关闭状态栏
     *
     * @param staEnable
     */
    @Override
    public void setStatusBarEnable(boolean staEnable) {
        InfoDisplayApi.setStatusBarEnable(staEnable);
    }

    @Override
    public boolean getNavigationBarEnable() {
        return InfoDisplayApi.getNavigationBarEnable();
    }

    @Override
    public boolean getStatusBarEnable() {
        return InfoDisplayApi.getStatusBarEnable();
    }

    @Override
    public String getIP() {
        return InfonNetworkApi.getOptimalIp();
    }

    /**
     * 当前sdk版本不支持该功能
     */
    @Override
    public void openTelnet() {
        KLog.e("do not support");
    }

    @Override
    public void openSSH() {
        KLog.i(TAG,"openSSH");
        // Sends a fixed command name through the same SDK command runner that execCommand exposes
        // for arbitrary strings.
        InfoSystemApi.execCommand("open_ssh");
    }

    @Override
    public EthernetConfig getEthernetConfig() {
        return InfonNetworkApi.getEthernetConfig();
    }

    /**
     * @param config
     * @return
     */
    @Override
    public int updateDevInfo(EthernetConfig config) {
        // The SDK's integer result is returned unchanged; this method gives it no meaning of its
        // own.
        return InfonNetworkApi.updateDevInfo(config);
    }

    @Override
    public void execCommand(String cmd) {
        InfoSystemApi.execCommand(cmd);
    }
}
