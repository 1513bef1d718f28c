/*
 * Gives static, one-line access to device capability values held by InfoCapabilityManager. Each
 * static method fetches the manager through getInstance on every call and returns the result of
 * the manager's same-named method unchanged, so null results and defaults are decided there, not
 * here. Capability flags, including the is-prefixed ones, are typed as String, so callers compare
 * or parse text rather than test a boolean. The last two methods differ: they are instance methods
 * and declare RemoteException, so a caller needs an InfoCapabilityApi object and must handle that
 * exception.
 */
package com.hikvision.dmb.capability;

import android.os.RemoteException;

import com.hikvision.dmb.VideoCapability;
import com.hikvision.dmb.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class InfoCapabilityApi {

    private static List<VideoInfo> videoInfoList = new ArrayList<>();

    /**
     * 获取设备代码
     */
    public static String getDeviceCode() {
        // No manager reference is cached in this class; the getInstance lookup is repeated here
        // and in each method below.
        return InfoCapabilityManager.getInstance().getDeviceCode();
    }

    /**
     * 获取能力集版本号
     */
    public static String getCapabilityVersion() {
        // The version string is passed through as given; any comparison between versions is up to
        // the caller.
        return InfoCapabilityManager.getInstance().getCapabilityVersion();
    }

    /**
     * 判断能力集可用性
     */
    public static String getCapabilityEnable() {
        return InfoCapabilityManager.getInstance().getCapabilityEnable();
    }

    /**
     * 获取板卡信息
     */
    public static String getBoardPlatform() {
        return InfoCapabilityManager.getInstance().getBoardPlatform();
    }

    /**
     * 获取产品类型
     */
    public static String getProductType() {
        return InfoCapabilityManager.getInstance().getProductType();
    }

    /**
     * 获取触屏设备类型
     */
    public static String getTouchDeviceType() {
        return InfoCapabilityManager.getInstance().getTouchDeviceType();
    }

    /**
     * 获取触屏偏转角度
     */
    public static String getTouchRotation() {
        // The angle arrives as a String; converting it to a number is left to the caller.
        return InfoCapabilityManager.getInstance().getTouchRotation();
    }

    /**
     * 获取屏幕参数类型
     */
    public static String getLvdsParamType() {
        return InfoCapabilityManager.getInstance().getLvdsParamType();
    }

    /**
     * 获取屏幕色温类型
     */
    public static String getPanelColorTempType() {
        return InfoCapabilityManager.getInstance().getPanelColorTempType();
    }

    /**
     * 获取背光极性类型
     */
    public static String getBackLightPolarity() {
        return InfoCapabilityManager.getInstance().getBackLightPolarity();
    }

    /**
     * 获取默认的显示界面方向
     */
    public static String getDefDisplayRotation() {
        return InfoCapabilityManager.getInstance().getDefDisplayRotation();
    }

    /**
     * 获取背光最小亮度
     */
    public static String getBackLightLimitMin() {
        // The minimum and maximum backlight limits come from separate manager calls, and nothing
        // here checks that the minimum is below the maximum.
        return InfoCapabilityManager.getInstance().getBackLightLimitMin();
    }

    /**
     * 获取背光最大亮度
     */
    public static String getBackLightLimitMax() {
        return InfoCapabilityManager.getInstance().getBackLightLimitMax();
    }

    /**
     * 获取扬声器功率上限
     */
    public static String getSpeakerPowerLimit() {
        return InfoCapabilityManager.getInstance().getSpeakerPowerLimit();
    }

    /**
     * 获取默认的音频输入通道
     */
    public static String getDefAudioInputChannel() {
        // The default input and output channels are read by two independent calls, so a caller
        // that needs both makes two separate trips to the manager.
        return InfoCapabilityManager.getInstance().getDefAudioInputChannel();
    }

    /**
     * 获取默认的音频输出通道
     */
    public static String getDefAudioOutputChannel() {
        return InfoCapabilityManager.getInstance().getDefAudioOutputChannel();
    }

    /**
     * 能力集_是否支持麦克风音频输入
     */
    public static String isSupportMicAudioInput() {
        return InfoCapabilityManager.getInstance().isSupportMicAudioInput();
    }

    /**
     * 是否支持MCU
     */
    public static String isSupportMcu() {
        return InfoCapabilityManager.getInstance().isSupportMcu();
    }

    /**
     * 是否有温度传感器
     */
    public static String isSupportTempSensor() {
        return InfoCapabilityManager.getInstance().isSupportTempSensor();
    }

    /**
     * 是否有光感传感器
     */
    public static String isSupportLightSensor() {
        return InfoCapabilityManager.getInstance().isSupportLightSensor();
    }

    /**
     * 是否支持切卡功能
     */
    public static String isSupportCardSwap() {
        return InfoCapabilityManager.getInstance().isSupportCardSwap();
    }

    /**
     * 是否支持HDMI输入
     */
    public static String isSupportHdmiInput() {
        return InfoCapabilityManager.getInstance().isSupportHdmiInput();
    }

    /**
     * 是否支持VGA输入
     */
    public static String isSupportVGAInput() {
        return InfoCapabilityManager.getInstance().isSupportVGAInput();
    }

    /**
     * 是否支持视频输入切换
     */
    public static String isSupportSwitchVideoInput() {
        return InfoCapabilityManager.getInstance().isSupportSwitchVideoInput();
    }

    /**
     * 能力集_是否支持LVDS视频输出
     */
    public static String isSupportLvdsVideoOutput() {
        return InfoCapabilityManager.getInstance().isSupportLvdsVideoOutput();

    }

    /**
     * 能力集_是否支持HDMI音频输出
     */
    public static String isSupportHdmiAudioOutput() {
        return InfoCapabilityManager.getInstance().isSupportHdmiAudioOutput();
    }

    /**
     * 能力集_是否支持HDMI视频输出
     */
    public static String isSupportHdmiVideoOutput() {
        return InfoCapabilityManager.getInstance().isSupportHdmiVideoOutput();
    }

    /**
     * 是否支持红外遥控器
     */
    public static String isSupportIrRemoter() {
        return InfoCapabilityManager.getInstance().isSupportIrRemoter();
    }

    /**
     * 是否支持433无线遥控器
     */
    public static String isSupport433Remoter() {
        return InfoCapabilityManager.getInstance().isSupport433Remoter();
    }

    /**
     * 是否支持3G/4G模组
     */
    public static String isSupport34gModule() {
        return InfoCapabilityManager.getInstance().isSupport34gModule();
    }

    /**
     * 是否支持回音消除功能
     */
    public static String isSupportEchoCancel() {
        return InfoCapabilityManager.getInstance().isSupportEchoCancel();
    }

    /**
     * 保护板卡的高温阈值
     */
    public static String getTempProtectHigh() {
        // The high and low temperature thresholds are returned by separate methods, with no
        // ordering check between them in this class.
        return InfoCapabilityManager.getInstance().getTempProtectHigh();
    }

    /**
     * 保护板卡的低温阈值
     */
    public static String getTempProtectLow() {
        return InfoCapabilityManager.getInstance().getTempProtectLow();
    }

    /**
     * 查询支持的最大解码分辨率
     */
    public static String getResoltionMax() {
        // Returned as text; extracting a width and height from it, if needed, is left to the
        // caller.
        return InfoCapabilityManager.getInstance().getResoltionMax();
    }

    /**
     * 获得视频解码能力
     */
    public static String getVideoDecodeChannels() {
        return InfoCapabilityManager.getInstance().getVideoDecodeChannels();
    }

    /**
     * 获取关机方式
     */
    public static String getShutDownMethod() {
        return InfoCapabilityManager.getInstance().getShutDownMethod();
    }

    /**
     * 获取扩展卡类型
     */
    public static String getMemoryCardType() {
        return InfoCapabilityManager.getInstance().getMemoryCardType();
    }

    /**
     * 是否支持蓝牙功能
     */
    public static String isSupportBlueTooth() {
        return InfoCapabilityManager.getInstance().isSupportBlueTooth();
    }

    /**
     * 是否支持摄像头
     */
    public static String isSupportCamera() {
        return InfoCapabilityManager.getInstance().isSupportCamera();
    }

    /**
     * 是否支持蜂鸣器
     */
    public static String isSupportBuzzer() {
        return InfoCapabilityManager.getInstance().isSupportBuzzer();
    }

    /**
     * 是否支持调节背光亮度
     */
    public static String isSupportBacklightAdjust() {
        return InfoCapabilityManager.getInstance().isSupportBacklightAdjust();
    }

    /**
     * 是否支持保存默认图片和显示默认图片
     */
    public static String isSupportPowerLogo() {
        return InfoCapabilityManager.getInstance().isSupportPowerLogo();
    }

    /**
     * 获取视频输入能力信息
     */
    public VideoCapability getVideoCapability() throws RemoteException {
        // Not static, unlike the methods above; the RemoteException from the manager is passed on
        // to the caller instead of being caught.
        return InfoCapabilityManager.getInstance().getVideoCapability();
    }

    /**
     * 判断指定类型是否支持该解码分辨率
     */
    public boolean isDecodeResolutionValid(String type, int width, int height)
            throws RemoteException {
        // The type, width and height reach the manager unchanged; zero or negative sizes are not
        // filtered here, so any range rule is applied by the manager.
        return InfoCapabilityManager.getInstance().isDecodeResolutionValid(type, width, height);
    }

}
