// Stand-in for the vendor Ethernet API (device platform, not available here): see README.
// Keeps one EthernetDevInfo.
package android.net.ethernet;

public class EthernetManager {
    private static final EthernetManager INSTANCE = new EthernetManager();
    private EthernetDevInfo mDevInfo = new EthernetDevInfo();

    public static EthernetManager getInstance() {
        return INSTANCE;
    }

    public synchronized EthernetDevInfo getSavedConfig() {
        return mDevInfo;
    }

    public synchronized void updateDevInfo(EthernetDevInfo info) {
        mDevInfo = info;
    }
}
