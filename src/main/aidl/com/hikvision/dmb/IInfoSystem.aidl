package com.hikvision.dmb;

import com.hikvision.dmb.HighAndLowConfig;
import com.hikvision.dmb.MemoryInfo;

interface IInfoSystem {
    void shutdown();
    void reboot();
    boolean isShutDown();
    int setLogo(int logoType);
    int getLogoStatus();
    int execCommand(String command);
    String getMotherboardType();
    String getHardwareInfo();
    String getSystemVersion();
    String getDeviceType();
    String getSerialNumber();
    String getBuildDesc();
    int getAdbStatus();
    void openAdb();
    void closeAdb();
    String getUpgradeDirectory();
    String getTemperature();
    String getMcuVersion();
    String getSdPath();
    List<String> getUsbPath();
    boolean isExistMcu();
    String getVerificationCode();
    int setSecAll(String secStr);
    HighAndLowConfig getTemperatureProtect();
    int updateTemperatureProtect(in HighAndLowConfig cfg);
    int replaceLogo(String path);
    int replaceConfigLvds(String path);
    String getSdkVersion();
    String getSadpVersion();
    int systemUpgrade(String pathOfZIP);
    String getCpuUsageRate();
    String getGpuUsageRate();
    MemoryInfo getMemoryUsage();
}
