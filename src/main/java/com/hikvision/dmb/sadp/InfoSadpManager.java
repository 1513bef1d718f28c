/*
 * Wraps the IInfoSadp service from InfoManager behind a lazily created singleton. It covers
 * password checks, online and activation status, starting and stopping the sadp process, password
 * changes, factory reset and reading the password. Every method fetches the service again and
 * makes one remote call. A RemoteException becomes a fallback: 4 for verification, false for the
 * boolean queries and recovery, -1 for start and modify, and null for the password; for stop
 * nothing is returned. The doc comments say a password change needs the device online and
 * activated with sadp running, but none of these methods checks that order itself.
 */
package com.hikvision.dmb.sadp;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.IInfoSadp;
import com.hikvision.dmb.InfoManager;

/**
 * sadp功能管理类
 */
@ApiManager
@Check
public class InfoSadpManager {
    private static final String TAG = "InfoSadpManager";
    //    单例对象
    static InfoSadpManager mInstance = null;

    // 服务对象
    private static IInfoSadp mService = null;

    /**
     * 私有化构造函数
     */
    private InfoSadpManager() {
    }

    /**
     * API 调用方调用的时候会首先调用此实例化类，再调用API中具体的接口。
     */
    public static InfoSadpManager getInstance() {
        // Double-checked creation: the second check, made under the lock, keeps concurrent first
        // callers from building two instances.
        if (null == mInstance) {
            synchronized (InfoSadpManager.class) {
                if (null == mInstance) {
                    mInstance = new InfoSadpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取IInfoSadp服务对象
     *
     * @return 返回IInfoSadp接口对象
     */
    private static IInfoSadp getService() {
        // Each call re-reads the service from InfoManager; mService just keeps the last result.
        mService = InfoManager.getInstance().getInfoSadp();
        return mService;
    }

    /**
     * 验证控制台与设备之间密码（播放器密码验证）
     * @param password 密码
     * @return DEVICE_PASSWORD = 0; //无密码模式
               PASSWORD_OK = 1;   //密码正确
               PASSWORD_ERROR = 4; //密码错误
     */
    public int passwordVerifiers(String password) {
        Log.d(TAG, "passwordVerifiers()");
        // The default is 4, the documented wrong-password code. A failed remote call therefore
        // reads as a rejected password, not as 0 (no password) or 1 (correct).
        int result = 4;
        IInfoSadp serivce = getService();
        try {
            result = serivce.passwordVerifiers(password);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = 4;
        }
        return result;
    }

    /**
     * 设备不能离线，否则无法修改播放器密码
     * @return true 成功  false失败
     */
    public boolean isOnline() {
        Log.d(TAG, "isOnline()");
        boolean result = false;
        IInfoSadp serivce = getService();
        try {
            result = serivce.isOnline();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 设备是否激活，只有激活后播放器才会启用sadp，否则无法修改播放器密码
     * @return TRUE 已激活  FALSE 未激活
     */
    public boolean isActivate() {
        Log.d(TAG, "isActivate()");
        boolean result = false;
        IInfoSadp serivce = getService();
        try {
            result = serivce.isActivate();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 启动sadp进程（开启后所有控制台才能发现设备，修改密码，格式化硬盘等等）
     * @param softVersion 播放器版本
     * @return  0 成功  其他值失败
     */
    public int startSadp(String softVersion) {
        Log.d(TAG, "startSadp()  paras softVersion = " + softVersion);
        // -1 marks failure only when the remote call throws; otherwise the service's own return
        // code passes through unchanged.
        int result = -1;
        IInfoSadp serivce = getService();
        try {
            result = serivce.startSadp(softVersion);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    /**
     * 停止sadp进程（其他控制台不能发现设备）
     */
    public void stopSadp() {
        Log.d(TAG, "isActivate()");
        IInfoSadp serivce = getService();
        try {
            // Nothing is returned, so a RemoteException here is only printed and the caller cannot
            // tell whether sadp stopped.
            serivce.stopSadp();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改播放器密码
     * @param password 新密码
     * @return 0成功  其他值失败
     */
    public int modifyPassword(String password) {
        Log.d(TAG, "modifyPassword()");
        int result = -1;
        IInfoSadp serivce = getService();
        try {
            result = serivce.modifyPassword(password);
        } catch (RemoteException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    /**
     * 恢复到出厂设置
     * @return true 成功  false失败
     */
    public  boolean recovery(){
        Log.d(TAG, "recoery()");
        boolean result = false;
        IInfoSadp serivce = getService();
        try {
            result = serivce.recovery();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * 获取设备密码
     * @return 密码
     */
    public String getPassword(){
        // The result starts as null, so a caller gets null both on a remote failure and when the
        // service itself returns null; check it before use.
        String result = null;
        IInfoSadp serivce = getService();
        try {
            result = serivce.getPassword();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
