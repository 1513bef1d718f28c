package com.hikvision.dmb.network;

import com.hikvision.dmb.EthernetConfig;

/**
 * 网络管理相关接口，有线网口，无线网口等
 */

public class InfonNetworkApi {

    /**
     * 获取有线网络配置
     *
     * @return Ethernet配置对象 null 获取失败
     */
    public static EthernetConfig getEthernetConfig() {
        // This class has the same static methods as InfoNetworkApi and uses the same
        // InfoNetworkManager singleton, so a change made through one is visible through the other.
        return InfoNetworkManager.getInstance().getEthernetConfig();
    }

    /**
     * 修改Ethernet接口配置参数
     *
     * @param ethernetConfig：Ethernet配置对象
     * @return 0 成功  其他失败
     */
    public static int updateEthernetConfig(EthernetConfig ethernetConfig) {
        return InfoNetworkManager.getInstance().updateEthernetConfig(ethernetConfig);
    }

    /**
     * 填充设备配置属性参数
     *
     * @param ethernetConfig Ethernet配置对象
     * @return 0:文件创建成功  其他：文件创建失败
     */
    public static int updateDevInfo(EthernetConfig ethernetConfig) {
        // This forwards to updateEthernetConfig, so it has the same effect and return codes as the
        // method above.
        return InfoNetworkManager.getInstance().updateEthernetConfig(ethernetConfig);
    }

    /**
     * 获取最优可用的IP地址
     *
     * @return Ip 地址
     */
    public static String getOptimalIp() {
        return InfoNetworkManager.getInstance().getOptimalIp();
    }

    /**
     * 设置以太网是否启用
     *
     * @param enabled:是否开启以太网，true--开启，false--关闭
     * @return true 成功  false失败
     */
    public static boolean setEthernetEnabled(boolean enabled) {
        return InfoNetworkManager.getInstance().setEthernetEnabled(enabled);
    }
}
