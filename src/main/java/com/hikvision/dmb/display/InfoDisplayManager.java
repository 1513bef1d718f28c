/*
 * Forwards display settings and queries (backlight, screen type, polarity, rotation, HDMI
 * resolution, color temperature, status and navigation bars, pixel density, screenshots) to an
 * IInfoDisplay remote service. getInstance hands out one lazily created instance, and each of the
 * other methods fetches the service through getService, which asks InfoManager for it and stores
 * it in a static field. Every call follows one pattern: log, fetch the service, preset a fallback
 * result, make the remote call, and on RemoteException print the stack trace and return the
 * fallback. Fallbacks differ by method (0, -1, true, false, null or an empty string), so callers
 * must know each default to tell a failure from a real value.
 */
package com.hikvision.dmb.display;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.hikvision.annotations.ApiManager;
import com.hikvision.annotations.Check;
import com.hikvision.dmb.AutoBackLightConfig;
import com.hikvision.dmb.IInfoDisplay;
import com.hikvision.dmb.InfoManager;

/**
 * @ClassName: InfoDisplayManager
 * @Description: 此类提供了显示的基本配置的功能, 包括屏幕参数的配置.
 */

@ApiManager
@Check
public class InfoDisplayManager {

    /**
     * Tag passed to every Log.d call in this class.
     */
    private static final String TAG="InfoDisplayManager";

    /**
     * Created on the first getInstance call. It has package access, so other classes in this
     * package can read or replace it.
     */
    static InfoDisplayManager mInstance = null;
    /**
     * Overwritten by each getService call; the methods use getService's return value rather than
     * reading this field.
     */
    private static IInfoDisplay mService = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private InfoDisplayManager() {};

    public static InfoDisplayManager getInstance() {
        // The unlocked first check skips the lock once the instance exists.
        if (mInstance == null) {
            synchronized (InfoDisplayManager.class) {
                // Second check under the lock: two threads that both saw null before locking would
                // otherwise each create an instance.
                if (mInstance == null) {
                    mInstance = new InfoDisplayManager();
                }
            }
        }
        return mInstance;
    }

    private static IInfoDisplay getService() {
        // Looked up again on every call instead of cached, so a service that InfoManager replaces
        // is used by the next call. The result is not checked for null here.
        mService = InfoManager.getInstance().getInfoDisplay();
        return mService;
    }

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
    public int getInputSource() {
        Log.d(TAG, "getInputSource()1");
        IInfoDisplay service = getService();
        // The fallback is 0, not -1, so a failed call reads as input source 0, the touch default,
        // and cannot be told apart from it.
        int result=0;
        try {
            result = service.getInputSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取背光亮度
     *
     * @return 背光值 数值范围0~255, 255为最亮, -1异常
     */
    public int getBacklightValue() {
        Log.d(TAG, "getBacklightValue()");
        IInfoDisplay service = getService();
        // The liveness check only selects which log line is written; the remote call below runs
        // whether the binder is alive or not.
        if (service.asBinder().isBinderAlive())
        {
            Log.d(TAG, "isBinderAlive()");
        }else{
             Log.d(TAG, "1isBinderAlive()");
        }
        // Stays -1, the documented error value, if the remote call throws RemoteException.
        int result=-1;
        try {
            result = service.getBacklightValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置背光亮度
     *
     * @param value 设置背光值 数值范围0~255, 255为最亮
     * @return 0 设置成功, -1 异常
     */
    public int setBacklightValue(int value) {
        Log.d(TAG, "setBacklightValue(), paras value = " + value);
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // The value is passed through without a range check; any limit on 0 to 255 is left to
            // the service.
            result = service.setBacklightValue(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 关闭背光
     */
    public void disableBacklight(){
        Log.d(TAG, "disableBacklight()");
        IInfoDisplay service = getService();

        try {
            // Returns nothing and swallows the exception, so callers cannot learn whether the
            // backlight was turned off.
            service.disableBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ;
    }

    /**
     * 打开背光
     */
    public void enableBacklight(){
        Log.d(TAG, "enableBacklight()");
        IInfoDisplay service = getService();

        try {
            // As in disableBacklight, a failure shows only in the printed stack trace.
            service.enableBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return ;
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
    public int getScreenType() {
        Log.d(TAG, "getScreenType()");
        IInfoDisplay service = getService();
        int result = -1;
        try {
            result = service.getScreenType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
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
    public int setScreenType(int type) {
        Log.d(TAG, "setScreenType(),paras type = " + type);
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // type is forwarded unchecked, and the service's return value is passed back.
            result = service.setScreenType(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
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
    public int getScreenPolar() {
        Log.d(TAG, "getScreenType()");
        IInfoDisplay service = getService();
        int result = -1;
        try {
            result = service.getScreenPolar();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置屏幕显示模式
     *
     * @param polar 0：LCDSTANDARD,标准显示模式, 1: LCDREVERT 反转显示模式(显示模式颠倒
     *              2：LCDNEGATIVE 负片模式(显示效果与画面原来的颜色相反)
     *              3：LCDBLACK 全黑显示
     * @return 0 设置成功, -1 异常
     */
    public int setScreenPolar(int polar) {
        Log.d(TAG, "setScreenPolar(),paras polar = " + polar);
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // polar is forwarded unchecked; -1 is returned only when the call throws
            // RemoteException.
            result = service.setScreenPolar(polar);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取屏幕方向
     */
    public int getScreenRotate() {
        Log.d(TAG, "getScreenRotate()");
        IInfoDisplay service = getService();
        int result = -1;
        try {
            result = service.getScreenRotate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置屏幕方向
     */
    public int setScreenRotate(int rotate) {
        Log.d(TAG, "setScreenRotate(),paras rotate = " + rotate);
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // rotate is forwarded as is; the accepted values are decided by the service.
            result = service.setScreenRotate(rotate);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 更新自动调光配置
     */
    public int updateAutoBackLight(AutoBackLightConfig autoBackLightConfig) {
        Log.d(TAG,"updateAutoBackLight()");
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // The config object goes to the service unchanged; this method does not check it for
            // null.
            result = service.updateAutoBackLight(autoBackLightConfig);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 获取自动调光配置
     */
    public AutoBackLightConfig getAutoBackLight() {
        Log.d(TAG,"getAutoBackLight()");
        IInfoDisplay service = getService();
        // Stays null if the remote call fails, so callers must handle a null config.
        AutoBackLightConfig config= null;
        try {
        	config = service.getAutoBackLight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * 设置hdmi强制分辨率
     */
    public int setHdmiForceResolution(int res){
        Log.d(TAG, "setHdmiForceResolution(),res: " + res);
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // res is forwarded without checks; a RemoteException leaves -1.
            result = service.setHdmiForceResolution(res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取hdmi强制分辨率
     */
    public int getHdmiForceResolution(){
        Log.d(TAG, "getHdmiForceResolution()");
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // -1 when the call fails; otherwise the service's current forced-resolution value.
            result = service.getHdmiForceResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取4k选择
     *
     * @return 返回值:
     *  1： 0:1080p, 1:4k
     * -1 异常
     */
    public int getHik4kSupport() {
        Log.d(TAG, "getScreenType()");
        IInfoDisplay service = getService();
        int result = -1;
        try {
            // -1 on failure; otherwise the service's value, documented as 0 for 1080p or 1 for 4k.
            result = service.getHik4kSupport();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置4k选择
     *
     * @param type 1： 0:1080p, 1:4k
     * @return 0 设置成功, -1 异常
     */
    public int setHik4kSupport(int type) {
        Log.d(TAG, "setScreenType(),paras type = " + type);
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // type is forwarded unchecked; -1 is returned only when the call throws
            // RemoteException.
            result = service.setHik4kSupport(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 截屏
     *
     * @return 截屏图片
     */
    public Bitmap screenShot(int wdith, int hight) {
        // Only wdith is logged, but both dimensions are passed to the service.
        Log.d(TAG, "screenShot(),paras wdith = " + wdith);
        IInfoDisplay service = getService();
        // Stays null if the remote call fails, so callers must handle a missing bitmap.
        Bitmap result=null;
        try {
            result = service.screenShot(wdith, hight);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断屏幕是否亮屏
     *
     * @return true:亮屏 false:暗屏
     */
    public boolean isScreenBright() {
        Log.d(TAG, "isScreenBright ");
        IInfoDisplay service = getService();
        // The fallback is true, so a failed call reports the screen as bright.
        boolean result=true;
        try {
            result = service.isScreenBright();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取分辨率
     *
     * @return 当前分辨率字符串
     * 异常返回空字符串
     */
    public String getResolution() {
        Log.d(TAG, "getResolution ");
        IInfoDisplay service = getService();
        // Callers get an empty string if the remote call throws RemoteException.
        String result="";
        try {
            result = service.getResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取色温
     *
     * @return 取值0~255
     */
    public int getColorTemp() {
        Log.d(TAG, "getColorTemp ");
        IInfoDisplay service = getService();
        // -1 lies outside the documented 0 to 255 range, so it marks a failed call.
        int result=-1;
        try {
            result = service.getColorTemp();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置色温
     *
     * @return -1 异常
     */
    public int setColorTemp(int val) {
        Log.d(TAG, "getColorTemp ");
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // val is forwarded unchecked, and the service's return value is passed back unchanged.
            result = service.setColorTemp(val);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getLtr303LuxValue(){
        Log.d(TAG, "getLtr303LuxValue ");
        IInfoDisplay service = getService();
        // -1 if the remote call throws RemoteException; otherwise the service's reading.
        int result=-1;
        try {
            result = service.getLtr303LuxValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
	/**
     * 是否启用状态栏
     */
    public boolean getStatusBarEnable(){
        Log.d(TAG, "getStatusBarEnable ");
        IInfoDisplay service = getService();
        // The fallback is false, so a failed call reads the same as a disabled status bar.
        boolean result = false;
        try {
            result = service.getStatusBarEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 启用或禁用状态栏(控制是否响应下拉和上拉事件)
     *
     * @param enable true:启用状态栏 false:禁用状态栏
     * @return 0:设置成功， -1: 异常
     */
    public int setStatusBarEnable(boolean enable){
        Log.d(TAG, "setStatusBarEnable, enable = " + enable);
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // Any value the service returns is not used; the next line sets result to 0 as soon as
            // this call returns without RemoteException.
            service.setStatusBarEnable(enable);
            // A 0 result therefore means only that the remote call went through, not that the
            // service applied the change.
            result = 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 是否启用导航栏
     */
    public boolean getNavigationBarEnable(){
        Log.d(TAG, "getStatusBarEnable ");
        IInfoDisplay service = getService();
        // The fallback is false, the same value as a disabled navigation bar.
        boolean result = false;
        try {
            result = service.getNavigationBarEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 启用或禁用导航栏
     *
     * @param enable true:启用导航栏 false:禁用导航栏
     * @return 0:设置成功， -1: 异常
     */
    public int setNavigationBarEnable(boolean enable){
        Log.d(TAG, "setNavigationBarEnable, enable = " + enable);
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // Same rule as setStatusBarEnable: 0 is set right after this call returns without
            // RemoteException, whatever the service does.
            service.setNavigationBarEnable(enable);
            result = 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 获取背光最小亮度
     */
    public int getBacklightMinValue() {
        Log.d(TAG, "getBacklightMinValue ");
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // -1 on failure; callers comparing against the minimum should treat -1 as unknown
            // rather than as a limit.
            result = service.getBacklightMinValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
	
	 /**
     * 获取背光最大亮度
     */
    public int getBacklightMaxValue() {
        Log.d(TAG, "getBacklightMaxValue ");
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // -1 on failure; otherwise the service's maximum backlight value.
            result = service.getBacklightMaxValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
	
	 /**
     * 获取像素密度
     */
    public int getPixelDensity() {
        Log.d(TAG, "getPixelDensity ");
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // -1 on failure; otherwise the density reported by the service.
            result = service.getPixelDensity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
	
	 /**
     * 设置像素密度
     *
     * @return -1 异常
     */
    public int setPixelDensity(int density) {
        Log.d(TAG, "setPixelDensity ");
        IInfoDisplay service = getService();
        int result=-1;
        try {
            // density is forwarded unchecked, and the service's return value is passed back.
            result = service.setPixelDensity(density);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
}
