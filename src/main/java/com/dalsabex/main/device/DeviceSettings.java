package com.dalsabex.main.device;

import android.content.Context;

import com.hikvision.dmb.EthernetConfig;

/**
 * <p>
 * Description:设备相关设置操作系统原生接口类
 * </p>
 */
abstract class DeviceSettings {

    /**
     * 设置屏幕亮度
     */
    public abstract void setBackLight(int backLight);

    /**
     * 获取屏幕亮度
     */
    public abstract int getBackLight();

    /**
     * 背光开关
     */
    public abstract void setBackLightEnable(boolean enable);

    /**
     * 开关状态栏
     */
    public abstract void setStatusBarEnable(boolean enable);

    /**
     * 开关虚拟键
     */
    public abstract void setNavigationBarEnable(boolean enable);

    /**
     * 获取虚拟键状态
     */
    public abstract boolean getNavigationBarEnable();

    /**
     * 获取状态栏状态
     */
    public abstract boolean getStatusBarEnable();

    /**
     * 重启系统
     */
    public abstract void rebootSystem(Context context);

    /**
     * 更新DHCP或者静态IP
     */
    public abstract int updateDevInfo(EthernetConfig config);

    /**
     * 获取网络配置配置信息
     */
    public abstract EthernetConfig getEthernetConfig();

    /**
     * 执行系统命令
     *
     * @param cmd 系统命令
     */
    public abstract void execCommand(String cmd);

    /**
     * 打开telnet
     */
    public abstract void openTelnet();

    /**
     * 打开SSH
     */
    public abstract void openSSH();

    /**
     * 设置系统时间,单位毫秒
     */
    public abstract void setRtcRealTime(long millis);

    /**
     * 获取当前设备IP地址
     */
    public abstract String getIP();

    /**
     * 获取流水号
     */
    public abstract String getSerialNumber();
}
