package com.hikvision.dmb.sadp;

/**
 * sadp功能管理类
 */

public class InfoSadpApi {

    /**
     * 验证控制台与设备之间密码（播放器密码验证）
     *
     * @param password 密码
     * @return DEVICE_PASSWORD = 0; //无密码模式  PASSWORD_OK = 1;   //密码正确  PASSWORD_ERROR = 4; //密码错误
     */
    public static int passwordVerifiers(String password) {
        // A failed remote call returns 4, the "wrong password" code, so a caller cannot tell a
        // service error from a rejected password.
        return InfoSadpManager.getInstance().passwordVerifiers(password);
    }

    /**
     * 设备不能离线，否则无法修改播放器密码
     *
     * @return true 成功  false失败
     */
    public static boolean isOnline() {
        // False also covers a failed remote call, not only an offline device.
        return InfoSadpManager.getInstance().isOnline();
    }

    /**
     * 设备是否激活，只有激活后播放器才会启用sadp，否则无法修改播放器密码
     *
     * @return TRUE 已激活  FALSE 未激活
     */
    public static boolean isActivate() {
        return InfoSadpManager.getInstance().isActivate();
    }

    /**
     * 启动sadp进程（开启后所有控制台才能发现设备，修改密码，格式化硬盘等等）
     *
     * @param softVersion 播放器版本
     * @return 0 成功  其他值失败
     */
    public static int startSadp(String softVersion) {
        return InfoSadpManager.getInstance().startSadp(softVersion);
    }

    /**
     * 停止sadp进程（其他控制台不能发现设备）
     */
    public static void stopSadp() {
        // There is no result. A failed stop is only printed as a stack trace, so callers get no
        // signal that the process is still running.
        InfoSadpManager.getInstance().stopSadp();
    }

    /**
     * 修改播放器密码
     *
     * @param password 新密码
     * @return 0成功  其他值失败
     */
    public static int modifyPassword(String password) {
        return InfoSadpManager.getInstance().modifyPassword(password);
    }

    /**
     * 恢复到出厂设置
     *
     * @return true 成功  false失败
     */
    public static boolean recovery() {
        return InfoSadpManager.getInstance().recovery();
    }

    /**
     * 获取设备密码
     *
     * @return 密码
     */
    public static String getPassword() {
        // Returns null when the remote call throws, so check for null before using the password.
        return InfoSadpManager.getInstance().getPassword();
    }
}
