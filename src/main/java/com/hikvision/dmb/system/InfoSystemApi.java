package com.hikvision.dmb.system;

import com.hikvision.dmb.HighAndLowConfig;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.MemoryInfo;

import java.util.List;

public class InfoSystemApi {

    /**
     * 关机
     */
    public static void shutdown() {
        // The InfoSystemManager singleton is created on the first call made through this class.
        // Its return values and failure values define what these methods report.
        InfoSystemManager.getInstance().shutdown();
    }

    /**
     * 获取ADB开启出厂配置键值对标志位
     *
     * @return ture 以开启 false 未开启
     */
    public static boolean getDMBFlag() {
        // This method reads the flag from InfoManager directly, not through InfoSystemManager like
        // the other methods in this class.
        return InfoManager.getInstance().getDMBFlag();
    }

    /**
     * 设置ADB打开出厂配置键值对标志位
     *
     * @param dmbFlag 是否开启ADB true 已开启  false 没有开启
     */
    public static void setDMBFlag(boolean dmbFlag) {
        // This method writes the flag through InfoManager directly, the same object that
        // getDMBFlag reads from.
        InfoManager.getInstance().setDMBFlag(dmbFlag);
    }

    /**
     * 开机重启用于系统设置
     */
    public static void reboot() {
        InfoSystemManager.getInstance().reboot();
    }

    /**
     * 系统是否关闭
     *
     * @return true 成功  false失败
     */
    public static boolean isShutDown() {
        return InfoSystemManager.getInstance().isShutDown();
    }

    /**
     * 设置开机机关界面
     *
     * @param logoEnum:0--普通开机画面，1--安防开机画面。，2--教育开机画面
     */
    public static int setLogo(int logoEnum) {
        // The value is forwarded unchanged. The allowed values 0, 1 and 2 are listed above, and
        // this method does not check the range.
        return InfoSystemManager.getInstance().setLogo(logoEnum);
    }


    /**
     * 获取开机logo状态
     * @return 0 普通开机画面  其他值 其他开机画面
     */
    public static int getLogoStatus(){
       return InfoSystemManager.getInstance().getLogoStatus();
    }

    /**
     * 执行Shell命令
     *
     * @return 0 成功  其他值失败
     */
    public static int execCommand(String cmd) {
        // The command string is forwarded unchanged to the manager. A return of 0 means success
        // and any other value means failure.
        return InfoSystemManager.getInstance().execCommand(cmd);
    }

    /**
     * 获取主板类型
     *
     * @return 主板类型
     */
    public static String getMotherboardType() {
        return InfoSystemManager.getInstance().getMotherboardType();
    }

    /**
     * 获取硬件信息
     *
     * @return 硬件信息
     */
    public static String getHardwareInfo() {
        return InfoSystemManager.getInstance().getHardwareInfo();
    }

    /**
     * 获取系统版本
     *
     * @return 系统版本
     */
    public static String getSystemVersion() {
        return InfoSystemManager.getInstance().getSystemVersion();
    }

    /**
     * 获取设备类型
     *
     * @return 设备类型
     */
    public static String getDeviceType() {
        return InfoSystemManager.getInstance().getDeviceType();
    }

    /**
     * 获取序列号
     *
     * @return 序列号
     */
    public static String getSerialNumber() {
        return InfoSystemManager.getInstance().getSerialNumber();
    }

    /**
     * 获取编译信息
     *
     * @return 编译信息
     */
    public static String getBuildDesc() {
        return InfoSystemManager.getInstance().getBuildDesc();
    }

    /**
     * 获取ADB状态
     *
     * @return 1--已开启， 0--已关闭
     */
    public static int getAdbStatus() {
        return InfoSystemManager.getInstance().getAdbStatus();
    }

    /**
     * 开启ADB
     */
    public static void openAdb() {
        InfoSystemManager.getInstance().openAdb();
    }

    /**
     * 关闭ADB
     */
    public static void closeAdb() {
        InfoSystemManager.getInstance().closeAdb();
    }

    /**
     * 获取升级文件夹的路径
     *
     * @return 返回空或升级文件夹路径
     */
    public static String getUpgradeDirectory() {
        return InfoSystemManager.getInstance().getUpgradeDirectory();
    }

    /**
     * 获取芯片温度
     *
     * @return 芯片温度
     */
    public static String getTemperature() {
        return InfoSystemManager.getInstance().getTemperature();
    }

    /**
     * 获取单片机版本
     *
     * @return 单片机版本
     */
    public static String getMcuVersion() {
        return InfoSystemManager.getInstance().getMcuVersion();
    }

    /**
     * 获取sd卡路径
     *
     * @return 返回sd卡路径(未插入sd卡返回null)
     */
    public static String getSdPath() {
        return InfoSystemManager.getInstance().getSdPath();
    }

    /**
     * 获取U盘路径
     *
     * @return 返回U盘路径(未插入U盘返回null)
     */
    public static List<String> getUsbPath() {
        // This method returns a list rather than a single path, so several USB drives can be
        // reported at once.
        return InfoSystemManager.getInstance().getUsbPath();
    }

    /**
     * 判断是否存在单片机
     *
     * @return true 是  false 不是
     */
    public static boolean isExistMcu() {
        return InfoSystemManager.getInstance().isExistMcu();
    }

    /**
     * 获取验证码
     *
     * @return 验证码
     */
    public static String getVerificationCode() {
        return InfoSystemManager.getInstance().getVerificationCode();
    }

    /**
     * 安全管理总开关控制(视频下墙，信息取证)
     *
     * @param secrt: 密码sha256加密后取前六位
     */
    public static int setSecAll(String secrt) {
        // The argument is forwarded as given. Callers must already have reduced it to the
        // six-character form described above.
        return InfoSystemManager.getInstance().setSecAll(secrt);
    }

    /**
     * 获取温度保护开关
     *
     * @return 温度保护开关
     */
    public static HighAndLowConfig getTemperatureProtect() {
        return InfoSystemManager.getInstance().getTemperatureProtect();
    }

    /**
     * 修改温度保护开关
     *
     * @param highAndLowConfig 温度保护开关对象
     * @return 0 成功  其他失败
     */
    public static int updateTemperatureProtect(HighAndLowConfig highAndLowConfig) {
        return InfoSystemManager.getInstance().updateTemperatureProtect(highAndLowConfig);
    }

    /**
     * 替换开机logo
     *
     * @param logoPath: logo存放目录（原始文件不删除）
     * @return 0 替换成功  其他值 替换失败
     */
    public static int replaceLogo(String logoPath) {
        return InfoSystemManager.getInstance().replaceLogo(logoPath);
    }

    /**
     * 替换config lvds
     *
     * @param logoPath: config lvds 存放目录（原始文件不删除）
     * @return 0 替换成功  其他值 替换失败
     */
    public static int replaceConfigLvds(String logoPath) {
        // The parameter keeps the name logoPath, but here it is the directory of the config lvds
        // file, passed unchanged to replaceConfigLvds.
        return InfoSystemManager.getInstance().replaceConfigLvds(logoPath);
    }

    /**
     * 获取SDK版本
     *
     * @return SDK版本
     */
    public static String getSdkVersion() {
        return InfoSystemManager.getInstance().getSdkVersion();
    }

    /**
     * 获取SDAP版本
     *
     * @return SDAP版本
     */
    public static String getSadpVersion() {
        return InfoSystemManager.getInstance().getSadpVersion();
    }

    /**
     * 系统升级
     *
     * @param path:包路径
     * @return 0 成功  其他值失败
     */
    public static int systemUpgrade(String path) {
        // The package path is forwarded unchanged. A return of 0 means success and any other value
        // means failure.
        return InfoSystemManager.getInstance().systemUpgrade(path);
    }

    /**
     * 获取cpu使用率
     *
     * @return cpu使用百分比
     */
    public static String getCpuUsageRate() {
        return InfoSystemManager.getInstance().getCpuUsageRate();
    }

    /**
     * 获取GPU使用率
     *
     * @return GPU使用百分比
     */
    public static String getGpuUsageRate() {
        return InfoSystemManager.getInstance().getGpuUsageRate();
    }

    /**
     * 获得内存使用状态
     *
     * @return MemoryInfo 内存对象 null:获取内存信息失败
     */
    public static MemoryInfo getMemoryUsage() {
        return InfoSystemManager.getInstance().getMemoryUsage();
    }

}
