/*
 * Holds one Ethernet interface's addresses and its DHCP-or-static mode, and crosses process
 * boundaries as a Parcel. The Creator and writeToParcel must handle the seven fields in the same
 * order and with the same types; reordering either side shifts every later value. The fields are
 * public, so the accessors are optional and apply no checks.
 */
package com.hikvision.dmb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ethernet settings of the device. dhcp: 0 DHCP, 1 static.
 */
public class EthernetConfig implements Parcelable {
    /**
     * Strings pass through the parcel as given; nothing here validates them, and any of them may
     * be null, because writeString and readString carry null through.
     */
    public String ipAddress;
    public String subnetMask;
    public String routeAddress;
    public String dns1Address;
    public String dns2Address;
    public String macAddress;
    /**
     * 0 means DHCP and 1 means static; any other int is stored and parceled unchanged.
     */
    public int dhcp;

    public static final Parcelable.Creator<EthernetConfig> CREATOR = new Parcelable.Creator<EthernetConfig>() {
        @Override
        public EthernetConfig createFromParcel(Parcel source) {
            EthernetConfig config = new EthernetConfig();
            // Reads mirror writeToParcel exactly: five address strings, the MAC string, then the
            // int.
            config.ipAddress = source.readString();
            config.subnetMask = source.readString();
            config.routeAddress = source.readString();
            config.dns1Address = source.readString();
            config.dns2Address = source.readString();
            config.macAddress = source.readString();
            config.dhcp = source.readInt();
            return config;
        }

        @Override
        public EthernetConfig[] newArray(int size) {
            return new EthernetConfig[size];
        }
    };

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public String getRouteAddress() {
        return routeAddress;
    }

    public void setRouteAddress(String routeAddress) {
        this.routeAddress = routeAddress;
    }

    public String getDns1Address() {
        return dns1Address;
    }

    public void setDns1Address(String dns1Address) {
        this.dns1Address = dns1Address;
    }

    public String getDns2Address() {
        return dns2Address;
    }

    public void setDns2Address(String dns2Address) {
        this.dns2Address = dns2Address;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getDhcp() {
        return dhcp;
    }

    public void setDhcp(int dhcp) {
        this.dhcp = dhcp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in
        // createFromParcel.
        dest.writeString(ipAddress);
        dest.writeString(subnetMask);
        dest.writeString(routeAddress);
        dest.writeString(dns1Address);
        dest.writeString(dns2Address);
        dest.writeString(macAddress);
        dest.writeInt(dhcp);
    }
}
