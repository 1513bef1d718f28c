package com.hikvision.dmb;

parcelable EthernetConfig;
