package com.hikvision.dmb.display;

import android.graphics.Bitmap;

import com.hikvision.dmb.AutoBackLightConfig;

/**
 * @ClassName: InfoDisplayApi
 * @Description: 此类提供了InfoDisplayManager的api接口.
 */

public class InfoDisplayApi {
    /**
     * 获取输入源
     *
     * @return 返回值:
     *  0touch屏默认输入源
     *  1 hdmi
     *  2 vga
     *  3 内置电脑
     *  4 ops
     *  异常时返回0
     */
    public static int getInputSource() {
        // Any RemoteException in the manager yields 0. That is also the touch-screen default
        // source, so a failed query cannot be told apart from that source.
        return InfoDisplayManager.getInstance().getInputSource();
    }

    /**
     * 获取背光亮度
     *
     * @return 背光值 数值范围0~255, 255为最亮, -1异常
     */
    public static int getBacklightValue() {
        // Valid levels are 0 to 255. A result of -1 means the remote call failed.
        return InfoDisplayManager.getInstance().getBacklightValue();
    }

    /**
     * 设置背光亮度
     *
     * @param value 设置背光值 数值范围0~255, 255为最亮
     * @return 0 设置成功, -1 异常
     */
    public static int setBacklightValue(int value) {
        // No range check is made on this side. The value reaches the service unchanged.
        return InfoDisplayManager.getInstance().setBacklightValue(value);
    }

    /**
     * 关闭背光
     */
    public static void disableBacklight() {
        // Failures are only logged. The caller gets no sign of whether the backlight actually went
        // off.
        InfoDisplayManager.getInstance().disableBacklight();
    }

    /**
     * 打开背光
     */
    public static void enableBacklight() {
        InfoDisplayManager.getInstance().enableBacklight();
    }

    /**
     * 获取屏幕类型
     *
     * @return 返回值:
     *  1： tn
     *  2： ips
     *  3： va
     *  4： ffs-ips
     * -1 异常
     */
    public static int getScreenType() {
        return InfoDisplayManager.getInstance().getScreenType();
    }

    /**
     * 设置屏幕类型
     *
     * @param type 1： tn
     *  2： ips
     *  3： va
     *  4： ffs-ips
     * @return 0 设置成功, -1 异常
     */
    public static int setScreenType(int type) {
        return InfoDisplayManager.getInstance().setScreenType(type);
    }

    /**
     * 获取屏幕显示模式
     *
     * @return 返回值:
     *  0：LCDSTANDARD,标准显示模式, 1: LCDREVERT 反转显示模式(显示模式颠倒
     *  2：LCDNEGATIVE 负片模式(显示效果与画面原来的颜色相反)
     *  3：LCDBLACK 全黑显示
     * -1 异常
     */
    public static int getScreenPolar() {
        return InfoDisplayManager.getInstance().getScreenPolar();
    }

    /**
     * 设置屏幕显示模式
     *
     * @param polar 0：LCDSTANDARD,标准显示模式, 1: LCDREVERT 反转显示模式(显示模式颠倒
     *              2：LCDNEGATIVE 负片模式(显示效果与画面原来的颜色相反)
     *              3：LCDBLACK 全黑显示
     * @return 0 设置成功, -1 异常
     */
    public static int setScreenPolar(int polar) {
        return InfoDisplayManager.getInstance().setScreenPolar(polar);
    }

    /**
     * 获取屏幕方向
     */
    public static int getScreenRotate() {
        return InfoDisplayManager.getInstance().getScreenRotate();
    }

    /**
     * 设置屏幕方向
     */
    public static int setScreenRotate(int rotate) {
        return InfoDisplayManager.getInstance().setScreenRotate(rotate);
    }
    
    /**
     * 更新自动调光配置
     */
    public static int updateAutoBackLight(AutoBackLightConfig autoBackLightConfig) {
        return InfoDisplayManager.getInstance().updateAutoBackLight(autoBackLightConfig);
    }
    
    /**
     * 获取自动调光配置
     */
    public static AutoBackLightConfig getAutoBackLight() {
        // Returns null when the remote call fails, so callers must check before reading the
        // config.
        return InfoDisplayManager.getInstance().getAutoBackLight();
    }

    /**
     * 设置hdmi强制分辨率
     */
    public static int setHdmiForceResolution(int res) {
        return InfoDisplayManager.getInstance().setHdmiForceResolution(res);
    }

    /**
     * 获取hdmi强制分辨率
     */
    public static int getHdmiForceResolution() {
        return InfoDisplayManager.getInstance().getHdmiForceResolution();
    }

    /**
     * 获取4k选择
     *
     * @return 返回值:
     *  1： 0:1080p, 1:4k
     * -1 异常
     */
    public static int getHik4kSupport() {
        return InfoDisplayManager.getInstance().getHik4kSupport();
    }

    /**
     * 设置4k选择
     *
     * @param type 1： 0:1080p, 1:4k
     * @return 0 设置成功, -1 异常
     */
    public static int setHik4kSupport(int type) {
        return InfoDisplayManager.getInstance().setHik4kSupport(type);
    }

    /**
     * 截屏
     *
     * @return 截屏图片
     */
    public static Bitmap screenShot(int wdith, int hight) {
        // Width and height go to the service unchanged. Returns null when the remote call fails.
        return InfoDisplayManager.getInstance().screenShot(wdith, hight);
    }

    /**
     * 判断屏幕是否亮屏
     *
     * @return true:亮屏 false:暗屏
     */
    public static boolean isScreenBright() {
        // Returns true when the remote call fails, so a failed query reads as a lit screen.
        return InfoDisplayManager.getInstance().isScreenBright();
    }

    /**
     * 获取分辨率
     *
     * @return 当前分辨率字符串
     * 异常返回空字符串
     */
    public static String getResolution() {
        // On failure the result is an empty string, not null.
        return InfoDisplayManager.getInstance().getResolution();
    }

    /**
     * 获取色温
     *
     * @return 取值0~255
     */
    public static int getColorTemp() {
        // Returns -1 when the remote call fails, even though the documented range is 0~255.
        return InfoDisplayManager.getInstance().getColorTemp();
    }

    /**
     * 设置色温
     *
     * @return -1 异常
     */
    public static int setColorTemp(int val) {
        return InfoDisplayManager.getInstance().setColorTemp(val);
    }

    /**
     * Returns -1 when the remote call fails.
     */
    public static int getLtr303LuxValue() {
        return InfoDisplayManager.getInstance().getLtr303LuxValue();
    }


	/**
     * 是否启用状态栏
     */
    public static boolean getStatusBarEnable() {
        // Returns false on failure, the same value as a disabled status bar.
        return InfoDisplayManager.getInstance().getStatusBarEnable();
    }

    /**
     * 启用或禁用状态栏(控制是否响应下拉和上拉事件)
     *
     * @param enable true:启用状态栏 false:禁用状态栏
     * @return 0:设置成功， -1: 异常
     */
    public static int setStatusBarEnable(boolean enable) {
        // A result of 0 only means the remote call did not throw. It does not confirm the bar
        // changed state.
        return InfoDisplayManager.getInstance().setStatusBarEnable(enable);
    }

    /**
     * 是否启用导航栏
     */
    public static boolean getNavigationBarEnable() {
        return InfoDisplayManager.getInstance().getNavigationBarEnable();
    }

    /**
     * 启用或禁用导航栏
     *
     * @param enable true:启用导航栏 false:禁用导航栏
     * @return 0:设置成功， -1: 异常
     */
    public static int setNavigationBarEnable(boolean enable) {
        return InfoDisplayManager.getInstance().setNavigationBarEnable(enable);
    }
	
	/**
     * 获取背光最小亮度
     */
    public static int getBacklightMinValue() {
        // Returns -1 when the remote call fails. The same holds for the maximum below.
        return InfoDisplayManager.getInstance().getBacklightMinValue();
    }
	
	/**
     * 获取背光最大亮度
     */
    public static int getBacklightMaxValue() {
        return InfoDisplayManager.getInstance().getBacklightMaxValue();
    }
	
	/**
     * 获取像素密度
     */
    public static int getPixelDensity() {
        return InfoDisplayManager.getInstance().getPixelDensity();
    }
	
	/**
     * 设置像素密度
     *
     * @param density 像素密度
     *
     * @return -1 异常
     */
    public static int setPixelDensity(int density) {
        return InfoDisplayManager.getInstance().setPixelDensity(density);
    }
}
