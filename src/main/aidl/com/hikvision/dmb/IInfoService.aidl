package com.hikvision.dmb;

import com.hikvision.dmb.IInfoDisplay;
import com.hikvision.dmb.IInfoSystem;
import com.hikvision.dmb.IInfoTime;
import com.hikvision.dmb.IInfoUtil;
import com.hikvision.dmb.IInfoNetwork;
import com.hikvision.dmb.IInfoSadp;
import com.hikvision.dmb.IInfoCapability;
import com.hikvision.dmb.SdkVersion;

/* The device's system service "INFO_SERVICE". */
interface IInfoService {
    IInfoDisplay getInfoDisplay();
    IInfoSystem getInfoSystem();
    IInfoTime getInfoTime();
    IInfoUtil getInfoUtil();
    IInfoNetwork getInfoNetwork();
    IInfoSadp getInfoSadp();
    SdkVersion getSdkVersion();
    boolean getDMBFlag();
    void setDMBFlag(boolean flag);
    IInfoCapability getInfoCapability();
}
