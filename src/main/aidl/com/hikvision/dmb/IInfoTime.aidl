package com.hikvision.dmb;

import com.hikvision.dmb.TimeSwitchConfig;

interface IInfoTime {
    int setTime(long time);
    int setTimeSwitch(long poweroffTime, long poweronTime);
    boolean clearPlan();
    long getRtcTime();
    TimeSwitchConfig getTimeSwitch();
}
