/*
 * Implements the device settings operations on top of the vendor TV picture, timer and command
 * APIs plus Android's connectivity, Wi-Fi and Ethernet services. Network methods call
 * getConnectivityState first, which resets and refills three shared flags; they then branch with
 * the Wi-Fi check ahead of the Ethernet check. Reading the network setup fills one cached
 * EthernetConfig that is reused across calls. Writing it either rebuilds the current Wi-Fi
 * network's link properties by reflection and saves them, or pushes a new device info to the
 * Ethernet manager. The serial number is a fixed byte slice of a file on local storage.
 */
package com.dalsabex.main.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.net.NetworkUtils;
import android.net.RouteInfo;
import android.net.ethernet.EthernetDevInfo;
import android.net.ethernet.EthernetManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import com.dalsabex.common.utils.KLog;
import com.hikvision.dmb.EthernetConfig;
import com.mstar.android.tv.TvPictureManager;
import com.mstar.android.tv.TvTimerManager;
import com.mstar.android.tvapi.common.TvManager;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

class DeviceSettingsByMStar extends DeviceSettings {

	private static final String TAG = "DeviceSettingsByMStar";

	private final static String nullIpInfo = "0.0.0.0";

	private Context mContext;
	/**
	 * Connection flags shared by the network methods; only getConnectivityState sets them, so each
	 * reader calls it before branching.
	 */
	private boolean TYPE_MOBILE = false;
	private boolean TYPE_ETHERNET = false;
	private boolean TYPE_WIFI = false;
	EthernetManager manager;
	/**
	 * Created lazily by getEthernetConfig and reused, so fields set on an earlier call stay in
	 * place until overwritten, and every caller gets the same object.
	 */
	private EthernetConfig ethernetConfig;

	/**
	 * The serial number is PROD_NO_LEN bytes starting at offset PROD_NO_START of a TOTAL_SIZE-byte
	 * buffer, i.e. bytes 109 to 117.
	 */
	private static int TOTAL_SIZE = 256;
	private static int PROD_NO_LEN = 9;
	private static int PROD_NO_START = 109;

	/**
	 * Static buffers, shared by every instance and call; they are never cleared between reads.
	 */
	private static byte[] sTotalbuffer = new byte[TOTAL_SIZE];
	private static byte[] sSelectbuffer = new byte[PROD_NO_LEN];

	public DeviceSettingsByMStar(Context context) {
		mContext = context;
		manager = EthernetManager.getInstance();
	}

	@Override
	public void setBackLight(int backLight) {
		// The value is narrowed to short, so only the low 16 bits of backLight reach the picture
		// manager.
		TvPictureManager.getInstance().setBacklight((short) backLight);
	}

	@Override
	public int getBackLight() {
		return TvPictureManager.getInstance().getBacklight();
	}

	@Override
	public void setBackLightEnable(boolean enable) {
		if (enable) {
			TvPictureManager.getInstance().enableBacklight();
		} else {
			TvPictureManager.getInstance().disableBacklight();
		}
	}

	@Override
	public void rebootSystem(Context context) {
		// Uses the context passed in, not the stored mContext.
		PowerManager pManager = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		pManager.reboot("");
	}

	@Override
	public void setRtcRealTime(long millis) {
		// Sets the TV board clock first, then the Android system clock, both to the same epoch
		// milliseconds.
		TvTimerManager.getInstance().setClkTime(millis, true);
		SystemClock.setCurrentTimeMillis(millis);
    }

	@Override
	public String getSerialNumber() {
		String res = "";
		File file = null;
		FileInputStream in = null;
		try {
			// createNewFile makes an empty file when it is missing; reading that file returns -1
			// and leaves sTotalbuffer as it was, so the result then comes from earlier buffer
			// contents or zero bytes.
			file = new File("/secret/DS-D60.bin");
			if (file != null) {
				file.createNewFile();
				in = new FileInputStream(file);
				if (in != null) {
					// A single read is not looped; a short read fills only the front of the
					// buffer.
					in.read(sTotalbuffer);
					// Copies the 9 bytes at offset 109 and decodes them as GB2312; any exception
					// is printed and the empty string is returned.
					System.arraycopy(sTotalbuffer, PROD_NO_START, sSelectbuffer, 0,
							sSelectbuffer.length);
					res = new String(sSelectbuffer, "gb2312");
					KLog.i("res" + res);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return res;
    }

    @Override
    public void setNavigationBarEnable(boolean enable) {
        KLog.e("do not support");
    }

    @Override
    public void setStatusBarEnable(boolean enable) {
        KLog.e("do not support");
    }

    @Override
    public boolean getNavigationBarEnable() {
        // Bar state cannot be queried here, so both getters report false.
        return false;
    }

    @Override
    public boolean getStatusBarEnable() {
        return false;
    }

    @Override
    public String getIP() {
        return getOptimalIp();
    }

    @Override
    public void openTelnet() {
        KLog.i("open telnet");
		// The shell command is not run locally but handed to execCommand, which forwards it to the
		// TV system service.
		execCommand("busybox telnetd -l /system/bin/sh");
    }

    @Override
    public void openSSH() {
        KLog.e("do not support");
    }

    /**
     * 获取网络配置配置信息
     */
    @Override
    public EthernetConfig getEthernetConfig() {
        // The same instance is filled in place on each call.
        if(ethernetConfig == null){
			ethernetConfig = new EthernetConfig();
		}
		getConnectivityState();
		// Wi-Fi is checked before Ethernet, so when both flags are true the Wi-Fi details are
		// reported.
		if(TYPE_WIFI){
		    Log.i(TAG, "========getEthernetConfig() return TYPE_WIFI");
            WifiManager wifiManager = (WifiManager) mContext
                    .getSystemService(Context.WIFI_SERVICE);
            DhcpInfo info = wifiManager.getDhcpInfo();
            // A zero DHCP lease duration is taken to mean a static Wi-Fi setup, read from the
            // saved link properties; otherwise the DHCP system properties of wlan0 are used.
            if (info.leaseDuration == 0) {
                try {
                    Log.i(TAG, "========getWifiInfoFromStatic");
                    getWifiInfoFromStatic();
                } catch (ClassNotFoundException e) {
                    // A failure here still returns the cached config, holding whatever values it
                    // had before.
                    e.printStackTrace();
                }
                return ethernetConfig;
            } else {
                getNetInfoFromDhcp("wlan0");
                return ethernetConfig;
            }
        }else if (TYPE_ETHERNET) {
            Log.i(TAG, "========getEthernetConfig() TYPE_ETHERNET");
            EthernetDevInfo devOldInfo = manager.getSavedConfig();
            ethernetConfig.setMacAddress(devOldInfo.getMacAddress("eth0"));
            String temp = devOldInfo.getConnectMode();
            KLog.i(TAG, "temp", temp);
            // Maps the saved connect mode to the config flag: "manual" gives 1 (static), any other
            // mode, including null, gives 0 (DHCP).
            int flag = 0;// dhcp type
            if ("manual".equals(temp)) {
                flag = 1;
            }
            ethernetConfig.setDhcp(flag);
            ethernetConfig.setIpAddress(devOldInfo.getIpAddress());
            ethernetConfig.setSubnetMask(devOldInfo.getNetMask());
            ethernetConfig.setRouteAddress(devOldInfo.getRouteAddr());
            ethernetConfig.setDns1Address(devOldInfo.getDnsAddr());
            ethernetConfig.setDns2Address(devOldInfo.getDns2Addr());
			return ethernetConfig;
        } else {
            // With neither flag set, the config is returned unchanged from its previous state
            // rather than null.
            Log.i(TAG, "========getEthernetConfig() return null");
            return ethernetConfig;
        }
    }

    @Override
    public int updateDevInfo(EthernetConfig config) {
        // Returns 0 once the new settings are handed to the system, -1 when no matching network is
        // connected, when no save method is found, or when any reflective step throws.
        getConnectivityState();
        if (TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) mContext
                    .getSystemService(Context.WIFI_SERVICE);
            LinkProperties templinkproperties;
            WifiConfiguration wifiConfig = null;
            List<WifiConfiguration> configuredWifis = wifiManager
                    .getConfiguredNetworks();
            if (configuredWifis != null) {
                // The saved Wi-Fi configuration is matched to the live connection by network id.
                for (WifiConfiguration conf : configuredWifis) {
                    if (conf.networkId == wifiManager.getConnectionInfo()
                            .getNetworkId()) {
                        wifiConfig = conf;
                        break;
                    }
                }
            }
            if (wifiConfig == null) {
                Log.i(TAG, "========updateEthernetConfig() wifi is not connected");
                return -1;
            } else {
                try {
                    Log.i(TAG, "========updateEthernetConfig() to set LinkProperties");
                    Class<WifiConfiguration> c = (Class<WifiConfiguration>) wifiConfig
                            .getClass();
                    // The private linkProperties field is replaced wholesale, so any address,
                    // route or DNS not set below is dropped.
                    Field linkField = c.getDeclaredField("linkProperties");
                    templinkproperties = null;
                    try {
                        Constructor<LinkProperties> constructorLP = LinkProperties.class.getConstructor();
                        templinkproperties = constructorLP.newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    InetAddress ipaddr = NetworkUtils.numericToInetAddress(config.ipAddress);
                    // Scans every public LinkProperties method and invokes each one named
                    // addLinkAddress, addRoute or addDns; an overload whose parameters do not
                    // match these arguments throws and ends the update with -1.
                    Method[] propertiesmethods = Class.forName("android.net.LinkProperties").getMethods();
                    for (int i = 0; i < propertiesmethods.length; i++) {
                        Log.i(TAG, "========updateEthernetConfig() to display all LinkProperties methods:" + propertiesmethods.length + "name is:" + propertiesmethods[i].getName());
                        if (propertiesmethods[i].getName().equals("addLinkAddress")) {
                            Log.i(TAG, "========updateEthernetConfig() to set addLinkAddress");
                            Constructor<?> constructor = Class.forName("android.net.LinkAddress").getDeclaredConstructor(InetAddress.class, int.class);
                            propertiesmethods[i].invoke(templinkproperties, constructor.newInstance(ipaddr, calcPrefixLengthByMack(config.subnetMask)));
                        }
                        if (propertiesmethods[i].getName().equals("addRoute")) {
                            Log.i(TAG, "========updateEthernetConfig() to set addRoute");
                            Constructor<?> constructor = Class.forName("android.net.RouteInfo").getDeclaredConstructor(InetAddress.class);
                            propertiesmethods[i].invoke(templinkproperties, constructor.newInstance(
                                    NetworkUtils.numericToInetAddress(config.routeAddress)));
                        }
                        if (propertiesmethods[i].getName().equals("addDns")) {
                            Log.i(TAG, "========updateEthernetConfig() to set addDns");
                            // Both DNS entries are added in order; their strings are parsed by
                            // NetworkUtils before being added.
                            propertiesmethods[i].invoke(templinkproperties, NetworkUtils.numericToInetAddress(config.dns1Address));
                            propertiesmethods[i].invoke(templinkproperties, NetworkUtils.numericToInetAddress(config.dns2Address));
                        }
                    }
                    linkField.setAccessible(true);
                    linkField.set(wifiConfig, templinkproperties);
                    Log.i(TAG, "========updateEthernetConfig() to set wificonfig");
                    Method[] methods = wifiManager.getClass().getMethods();
                    for (int i = 0; i < methods.length; i++) {
                        if (methods[i].getName().equals("save")) {
                            Log.i(TAG, "========updateEthernetConfig() to set wifimanager");
                            // The first public method named save is called with the modified
                            // configuration and a null listener, and success is reported right
                            // after.
                            methods[i].invoke(wifiManager, wifiConfig, null);
                            return 0;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (TYPE_ETHERNET) {
            // The saved config supplies DNS fallbacks for fields left blank in the request.
            EthernetDevInfo devOldInfo = manager.getSavedConfig();
            String dns = devOldInfo.getDnsAddr();
            String dns2 = devOldInfo.getDns2Addr();
            EthernetDevInfo devInfo = new EthernetDevInfo();
            devInfo.setIfName("eth0");
            // getDhcp() of 0 selects "dhcp"; any other value selects "manual".
            devInfo.setConnectMode(config.getDhcp() == 0 ? "dhcp" : "manual");
            devInfo.setIpAddress(config.getIpAddress());
            devInfo.setNetMask(config.getSubnetMask());
            devInfo.setRouteAddr(config.getRouteAddress());
            // DNS servers are only set in manual mode; a null or empty requested entry keeps the
            // saved one. In DHCP mode the new info carries no DNS values.
            if (devInfo.getConnectMode().equals("manual")) {
                if (config.getDns1Address() == null || config.getDns1Address().isEmpty()) {
                    devInfo.setDnsAddr(dns);
                } else {
                    devInfo.setDnsAddr(config.getDns1Address());
                }
            }
            if (devInfo.getConnectMode().equals("manual")) {
                if (config.getDns2Address() == null || config.getDns2Address().isEmpty()) {
                    devInfo.setDns2Addr(dns2);
                } else {
                    devInfo.setDns2Addr(config.getDns2Address());
                }
            }
            manager.updateDevInfo(devInfo);
            return 0;
        }
        return -1;
    }

    @Override
    public void execCommand(String cmd) {
        KLog.i("execu:" + cmd);
        // Null or empty commands are skipped; others are sent as "runCommand:" plus the text, and
        // failures are only logged.
        if (null != cmd && cmd.length() != 0) {
            try {
                TvManager.getInstance().setTvosInterfaceCommand("runCommand:" + cmd);
            } catch (Exception e) {
                KLog.e("execu cmd " + cmd + " e:" + e);
            }
        }
    }

	/**
	 * Clears all three flags first so a previous result cannot survive. TYPE_MOBILE is reset here
	 * but never set to true.
	 */
	private void getConnectivityState() {
		TYPE_WIFI = false;
		TYPE_ETHERNET = false;
		TYPE_MOBILE = false;
		ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
		// Any available active network, Wi-Fi included, sets TYPE_ETHERNET, so a Wi-Fi connection
		// usually sets both flags.
		if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            TYPE_ETHERNET = true;
            Log.i(TAG, "=====Erthernet is connected");
        }

		NetworkInfo wifi =connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifi != null && NetworkInfo.State.CONNECTED==wifi.getState()) {
			Log.i(TAG, "=====WIFI is connected");
			TYPE_WIFI = true;
		}
	}

	private void getNetInfoFromDhcp(String iface){
		WifiManager wifiManager = (WifiManager) mContext
				.getSystemService(Context.WIFI_SERVICE);
		String tempIpInfo = SystemProperties.get("dhcp." + iface + ".ipaddress");
        if (tempIpInfo == null || tempIpInfo.equals("")) {
            ethernetConfig.setIpAddress(nullIpInfo);
        } else {
            ethernetConfig.setIpAddress(tempIpInfo);
        }
        tempIpInfo = SystemProperties.get("dhcp." + iface + ".mask");
        if (tempIpInfo == null || tempIpInfo.equals("")) {
            ethernetConfig.setSubnetMask(nullIpInfo);
        } else {
            ethernetConfig.setSubnetMask(tempIpInfo);
        }
        tempIpInfo = SystemProperties.get("dhcp." + iface + ".gateway");
        if (tempIpInfo == null || tempIpInfo.equals("")) {
            ethernetConfig.setRouteAddress(nullIpInfo);
        } else {
            ethernetConfig.setRouteAddress(tempIpInfo);
        }
        tempIpInfo = SystemProperties.get("dhcp." + iface + ".dns1");
        if (tempIpInfo == null || tempIpInfo.equals("")) {
            ethernetConfig.setDns1Address(nullIpInfo);
        } else {
            ethernetConfig.setDns1Address(tempIpInfo);
        }
        tempIpInfo = SystemProperties.get("dhcp." + iface + ".dns2");
        if (tempIpInfo == null || tempIpInfo.equals("")) {
            ethernetConfig.setDns2Address(nullIpInfo);
        } else{
            ethernetConfig.setDns2Address(tempIpInfo);
        }
        // The MAC is only refreshed for wlan0 and is otherwise left from an earlier call; the DHCP
        // flag is always set to 0.
        if("wlan0" == iface) {
            ethernetConfig.setMacAddress(wifiManager.getConnectionInfo().getMacAddress());
        }
		ethernetConfig.setDhcp(0);
	}

	public String getOptimalIp() {
        String ipAddr = "0.0.0.0", eth0IpAddr = "0.0.0.0", wifiIpAddr = "0.0.0.0", ppIpAddr = "0.0.0.0";
        getConnectivityState();
        if (TYPE_ETHERNET || TYPE_WIFI || TYPE_MOBILE) {
            ConnectivityManager cm = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // This loop only prints each network's state and type; it does not affect the result.
            NetworkInfo[] nis = cm.getAllNetworkInfo();
            if (nis != null && nis.length > 0) {
                for (int i = 0; i < nis.length; i++) {
                    System.out.println(i + "===状态===" + nis[i].getState());
                    System.out.println(i + "===类型===" + nis[i].getTypeName());
                    if (nis[i].getState() == NetworkInfo.State.CONNECTED) {
                    }
                }
            }

            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface
                        .getNetworkInterfaces(); en.hasMoreElements();) {
                    NetworkInterface intf = en.nextElement();
                    // Names are compared in lower case; an interface listed twice overwrites the
                    // earlier address.
                    if (intf.getName().toLowerCase().equals("eth0")) {
                        eth0IpAddr = getIp(intf);
                        Log.i(TAG, "eth0=" + eth0IpAddr);
                    }
                    if (intf.getName().toLowerCase().equals("wlan0")) {
                        wifiIpAddr = getIp(intf);
                        Log.i(TAG, "wlan0 = " + wifiIpAddr);
                    }
                    if (intf.getName().toLowerCase().equals("ppp0")) {
                        ppIpAddr = getIp(intf);
                        Log.i(TAG, "ppp0=" + ppIpAddr);
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }

            if (!TextUtils.isEmpty(wifiIpAddr) && !wifiIpAddr.equals(nullIpInfo)) {
                ipAddr = wifiIpAddr;
            } else if (!TextUtils.isEmpty(ppIpAddr)
                    && !ppIpAddr.equals(nullIpInfo)) {
                ipAddr = ppIpAddr;
            } else if (!TextUtils.isEmpty(eth0IpAddr)
                    && !eth0IpAddr.equals(nullIpInfo)) {
                ipAddr = eth0IpAddr;
            }
            return ipAddr;
        }
        return ipAddr;
	}

	/**
	 * Returns the first address that is neither loopback nor link-local and is site-local (for
	 * IPv4, 10/8, 172.16/12 or 192.168/16). Public addresses are skipped.
	 */
	private String getIp(NetworkInterface intf) {
		for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
				.hasMoreElements();) {
			InetAddress inetAddress = enumIpAddr.nextElement();
			if (!inetAddress.isLoopbackAddress()
					&& !inetAddress.isLinkLocalAddress()) {
				if (inetAddress.isSiteLocalAddress()) {

					String tempIP = inetAddress.getHostAddress().toString();
					if (!tempIP.contains("::")) {
						return tempIP;
					}
				}
			}
		}
		return nullIpInfo;
	}

    /**
     * Fills the cached config from the connected network's saved link properties. If no saved
     * network matches, nothing is changed.
     */
    private void getWifiInfoFromStatic() throws ClassNotFoundException {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration wifiConfig = null;
        List<WifiConfiguration> configuredWifis = wifiManager.getConfiguredNetworks();
        if (configuredWifis != null) {
            for (WifiConfiguration conf : configuredWifis) {
                if (conf.networkId == wifiManager.getConnectionInfo().getNetworkId()) {
                    wifiConfig = conf;
                    break;
                }
            }
        }
        if (wifiConfig != null) {
            Field linkField = null;
            LinkProperties linkProperties = null;

            try {
                Class<WifiConfiguration> c = (Class<WifiConfiguration>) wifiConfig.getClass();
                // getField is used here, so only a public linkProperties field is found; a failure
                // at any step leaves the remaining config fields as they were.
                linkField = c.getField("linkProperties");
                linkProperties = (LinkProperties) linkField.get(wifiConfig);
                Method method = linkProperties.getClass().getDeclaredMethod("getLinkAddresses");
                Collection<LinkAddress> temp = (Collection<LinkAddress>) method.invoke(linkProperties, null);
                Iterator<LinkAddress> it = temp.iterator();
                // Only the first link address is used; its prefix becomes a dotted mask, e.g. 24
                // gives 255.255.255.0.
                if (it.hasNext()) {
                    LinkAddress linkAddress = it.next();
                    ethernetConfig.setIpAddress(linkAddress.getAddress().getHostAddress());
                    Method methodNetWorkPrefix = linkAddress.getClass().getDeclaredMethod("getNetworkPrefixLength");
                    int prefixLength = (Integer) methodNetWorkPrefix.invoke(linkAddress, null);
                    ethernetConfig.setSubnetMask(NetworkUtils.intToInetAddress(NetworkUtils.prefixLengthToNetmaskInt(prefixLength)).getHostAddress());
                }
                Method methodgetRoutes = linkProperties.getClass().getDeclaredMethod("getRoutes");
                Collection<RouteInfo> rTemp = (Collection<RouteInfo>) methodgetRoutes.invoke(linkProperties, null);
                // The gateway comes from the first default route; without one the route address is
                // left unchanged.
                for (RouteInfo route : rTemp) {
                    if (route.isDefaultRoute()) {
                        ethernetConfig.setRouteAddress(route.getGateway().getHostAddress());
                        break;
                    }
                }
                Method methodgetDns = linkProperties.getClass().getDeclaredMethod("getDnses");
                Collection<InetAddress> dTemp = (Collection<InetAddress>) methodgetDns.invoke(linkProperties, null);
                Iterator<InetAddress> DnsIt = dTemp.iterator();
                // The first two DNS servers fill DNS1 and DNS2; missing entries keep old values.
                if (DnsIt.hasNext()) {
                    ethernetConfig.setDns1Address(DnsIt.next().getHostAddress());
                }
                if (DnsIt.hasNext()) {
                    ethernetConfig.setDns2Address(DnsIt.next().getHostAddress());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
			// The MAC and the static flag (1) are set even when the reflective reads above failed.
			ethernetConfig.setMacAddress(wifiManager.getConnectionInfo().getMacAddress());
			ethernetConfig.setDhcp(1);
        }
    }

    // Counts the set bits of each dotted mask part to get the prefix length
    private int calcPrefixLengthByMack(String strip) {
        int inetmask = 0;
        int n = 0;
        String[] ipList = strip.split("\\.");
        while (n < ipList.length) {
            StringBuffer sbf;
            String str;
            int count = 0;

            sbf = toBin(Integer.parseInt(ipList[n]));
            // Reversal restores most-significant-first order; the count does not depend on it.
            str = sbf.reverse().toString();

            for (int i = 0; i < str.length(); i++) {
                // Jumps to the next '1' at or after i; the loop's i++ then moves past it, so each
                // set bit is counted once.
                i = str.indexOf('1', i);
                if (i == -1){
					break;
				}
                count++;
            }
            inetmask += count;
            n++;
        }
        return inetmask;
    }

    // Binary digits of x, least significant first
    private StringBuffer toBin(int x) {
        // Builds digits least significant first, e.g. 6 gives "011". At least one digit is always
        // written, so 0 gives "0"; negative input yields a single negative remainder digit.
        StringBuffer result = new StringBuffer();
        result.append(x % 2);
        x /= 2;
        while (x > 0) {
            result.append(x % 2);
            x /= 2;
        }
        return result;
    }
}
