package com.hikvision.dmb;

import com.hikvision.dmb.PackageInfo;
import com.hikvision.dmb.SwingCardCallback;
import com.hikvision.dmb.UsbConfig;

interface IInfoUtil {
    int addProtection(in PackageInfo packageInfo);
    void enableProtection(String packageName, boolean enable);
    void startUp(String packageName, String className);
    void closeDown(String packageName);
    boolean isStartup();
    boolean isStartDMB();
    boolean setStartDMBFlag();
    boolean swingCard(SwingCardCallback callBack);
    boolean unregisterSwingCard(SwingCardCallback callBack);
    boolean setGhzState(byte state);
    int getGhzState();
    boolean clearGhzSerialNum();
    String getGhzSerialNum();
    int setUsbSwitch(boolean offOrOn);
    int setUsbState(in UsbConfig usbConfig);
    int setWhiteListState(boolean enable);
    int addWhiteList(String packageName);
    int removeWhiteList(String packageName);
    List<String> getWhiteList();
    boolean isInWhiteList(String packageName);
    int silentInstallation(String path);
    int getRoot();
}
