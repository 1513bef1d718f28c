package com.hikvision.dmb;

parcelable TimeSwitchConfig;
