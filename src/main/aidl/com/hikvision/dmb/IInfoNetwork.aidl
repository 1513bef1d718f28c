package com.hikvision.dmb;

import com.hikvision.dmb.EthernetConfig;

interface IInfoNetwork {
    EthernetConfig getEthernetConfig();
    int updateEthernetConfig(in EthernetConfig ethernetConfig);
    String getOptimalIp();
    boolean setEthernetEnabled(boolean enabled);
}
