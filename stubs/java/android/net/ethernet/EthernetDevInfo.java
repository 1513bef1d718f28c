// Stand-in for the vendor Ethernet API (device platform, not available here): see README.
package android.net.ethernet;

public class EthernetDevInfo {
    private String mIfName = "eth0";
    private String mConnectMode = "dhcp";
    private String mIpAddress;
    private String mNetMask;
    private String mRouteAddr;
    private String mDnsAddr;
    private String mDns2Addr;
    private String mMacAddress = "00:00:00:00:00:00";

    public String getMacAddress(String ifName) {
        return mIfName.equals(ifName) ? mMacAddress : null;
    }

    public void setIfName(String ifName) {
        mIfName = ifName;
    }

    public String getConnectMode() {
        return mConnectMode;
    }

    public void setConnectMode(String mode) {
        mConnectMode = mode;
    }

    public String getIpAddress() {
        return mIpAddress;
    }

    public void setIpAddress(String ip) {
        mIpAddress = ip;
    }

    public String getNetMask() {
        return mNetMask;
    }

    public void setNetMask(String mask) {
        mNetMask = mask;
    }

    public String getRouteAddr() {
        return mRouteAddr;
    }

    public void setRouteAddr(String route) {
        mRouteAddr = route;
    }

    public String getDnsAddr() {
        return mDnsAddr;
    }

    public void setDnsAddr(String dns) {
        mDnsAddr = dns;
    }

    public String getDns2Addr() {
        return mDns2Addr;
    }

    public void setDns2Addr(String dns) {
        mDns2Addr = dns;
    }
}
