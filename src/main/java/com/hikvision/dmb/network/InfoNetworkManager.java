package com.hikvision.dmb.network;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.IInfoNetwork;
import com.hikvision.dmb.InfoManager;

/**
 *     网络管理相关接口，有线网口，无线网口等
 */
@ApiManager
@Check
public class InfoNetworkManager {
    private static final String TAG = "InfoNetworkManager";
    //    单例对象
    static InfoNetworkManager mInstance = null;

    // 服务对象
    private static IInfoNetwork mService = null;
/*
 * 私有化构造函数
 */
    private InfoNetworkManager() {
    }

    /**
     * API 调用方调用的时候会首先调用此实例化类，再调用API中具体的接口。
     */
    public static InfoNetworkManager getInstance() {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the class lock, stops two threads that both saw null from each creating an instance.
        if (null == mInstance) {
            synchronized (InfoNetworkManager.class) {
                if (null == mInstance) {
                    mInstance = new InfoNetworkManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取IInfoNetwork服务对象
     *
     * @return 返回IInfoNetwork接口对象
     */
    private static IInfoNetwork getService() {
        // The service is looked up on every call instead of reusing mService, so each call gets
        // whatever InfoManager returns at that moment; mService only keeps the latest lookup.
        mService = InfoManager.getInstance().getInfoNetwork();
        return mService;
    }

    /**
     * 获取有线网络配置
     *
     * @return Ethernet配置对象 null 获取失败
     */
    public EthernetConfig getEthernetConfig() {
        Log.d(TAG, "getSavedConfig()");
        EthernetConfig result = null;
        IInfoNetwork serivce = getService();
        try {
            result = serivce.getEthernetConfig();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 修改Ethernet接口配置参数
     *
     * @param ethernetConfig：Ethernet配置对象
     * @return 0 成功  其他失败
     */
    public int updateEthernetConfig(EthernetConfig ethernetConfig) {
        Log.d(TAG, "updateDevInfo()");
        int result = -1;
        IInfoNetwork serivce = getService();
        try {
            result = serivce.updateEthernetConfig(ethernetConfig);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    /**
     * 获取最优可用的IP地址
     *
     * @return Ip 地址
     */
    public String getOptimalIp() {
        Log.d(TAG, "getOptimalIp()");
        IInfoNetwork serivce = getService();
        // Starting from the all-zero address means a failed remote call still returns a dotted
        // address string rather than null.
        String info = "0.0.0.0";
        try {
            info = serivce.getOptimalIp();
        } catch (RemoteException e) {
            e.printStackTrace();
            info = "0.0.0.0";
        }
        return info;
    }

    /**
     * 设置以太网是否启用
     *
     * @param enabled:是否开启以太网，true--开启，false--关闭
     * @return true 成功  false失败
     */
    public boolean setEthernetEnabled(boolean enabled) {
        Log.d(TAG, "setEthernetEnabled()");
        boolean result = false;
        IInfoNetwork serivce = getService();
        try {
            result = serivce.setEthernetEnabled(enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


}
