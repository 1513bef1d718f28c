package com.hikvision.dmb;

parcelable AutoBackLightConfig;
