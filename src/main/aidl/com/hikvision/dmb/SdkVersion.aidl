package com.hikvision.dmb;

parcelable SdkVersion;
