// Stand-in for the signage device's system service "INFO_SERVICE" (the device is not available here): see README.
// Plain state: setters store, getters answer what was stored or the profile in device-profile.properties.
// execCommand records every command and applies only "setprop KEY VALUE" and "rm PATH"; nothing runs in a shell.
package standin;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.hikvision.dmb.AutoBackLightConfig;
import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.HighAndLowConfig;
import com.hikvision.dmb.IInfoCapability;
import com.hikvision.dmb.IInfoDisplay;
import com.hikvision.dmb.IInfoNetwork;
import com.hikvision.dmb.IInfoSadp;
import com.hikvision.dmb.IInfoService;
import com.hikvision.dmb.IInfoSystem;
import com.hikvision.dmb.IInfoTime;
import com.hikvision.dmb.IInfoUtil;
import com.hikvision.dmb.MemoryInfo;
import com.hikvision.dmb.PackageInfo;
import com.hikvision.dmb.SdkVersion;
import com.hikvision.dmb.SwingCardCallback;
import com.hikvision.dmb.TimeSwitchConfig;
import com.hikvision.dmb.UsbConfig;
import com.hikvision.dmb.VideoCapability;
import com.hikvision.dmb.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class InfoService extends IInfoService.Stub {
    public static final String NAME = "INFO_SERVICE";
    private static InfoService sInstance;

    private final Properties mProfile = new Properties();
    private final Map<String, String> mProps = new LinkedHashMap<>();
    private final List<String> mCommands = new ArrayList<>();
    private final List<SwingCardCallback> mCardCallbacks = new ArrayList<>();
    private String mPresentedCard = "";
    private boolean mDmbFlag;
    private int mRebootCount;

    public final Display display;
    public final SystemInfo system;
    public final Time time;
    public final Network network;
    public final Util util;
    public final Sadp sadp;
    public final Capability capability;

    /** The device, made on first use with the settings of this run. */
    public static synchronized InfoService get() {
        if (sInstance == null) {
            sInstance = new InfoService();
        }
        return sInstance;
    }

    /** Forgets the device; the next get() starts a fresh one. */
    public static synchronized void reset() {
        sInstance = null;
    }

    private InfoService() {
        try (InputStream in = InfoService.class.getResourceAsStream("/device-profile.properties")) {
            mProfile.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("device profile", e);
        }
        for (String key : mProfile.stringPropertyNames()) {
            if (key.startsWith("prop.")) {
                mProps.put(key.substring("prop.".length()), mProfile.getProperty(key));
            }
        }
        writeProps();
        display = new Display();
        system = new SystemInfo();
        time = new Time();
        network = new Network();
        util = new Util();
        sadp = new Sadp();
        capability = new Capability();
    }

    /** The property store that bin/getprop reads: DEVICE_PROPS, or device.props in the temp folder. */
    private static File propsFile() {
        String path = System.getenv("DEVICE_PROPS");
        return new File(path != null && !path.isEmpty() ? path : System.getProperty("java.io.tmpdir") + "/device.props");
    }

    private synchronized void writeProps() {
        File file = propsFile();
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, String> e : mProps.entrySet()) {
                out.write(e.getKey() + "=" + e.getValue() + "\n");
            }
        } catch (IOException e) {
            throw new IllegalStateException("property store " + file, e);
        }
    }

    String profile(String key) {
        return mProfile.getProperty(key);
    }

    int profileInt(String key) {
        return Integer.parseInt(mProfile.getProperty(key));
    }

    /** Copies a parcelable through a Parcel, as the Binder does between two processes. */
    static <T extends Parcelable> T copy(T value, Parcelable.Creator<T> creator) {
        if (value == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public synchronized String getProp(String key) {
        return mProps.get(key);
    }

    public synchronized List<String> getCommands() {
        return new ArrayList<>(mCommands);
    }

    public synchronized int getRebootCount() {
        return mRebootCount;
    }

    /** Presents a card to the device's reader: each registered callback gets "CardUid:UID". */
    public void presentCard(String uid) throws RemoteException {
        List<SwingCardCallback> callbacks;
        synchronized (this) {
            mPresentedCard = "CardUid:" + uid;
            callbacks = new ArrayList<>(mCardCallbacks);
        }
        for (SwingCardCallback callback : callbacks) {
            callback.getInfo("CardUid:" + uid);
        }
    }

    public synchronized String getPresentedCard() {
        return mPresentedCard;
    }

    @Override
    public IInfoDisplay getInfoDisplay() {
        return display;
    }

    @Override
    public IInfoSystem getInfoSystem() {
        return system;
    }

    @Override
    public IInfoTime getInfoTime() {
        return time;
    }

    @Override
    public IInfoUtil getInfoUtil() {
        return util;
    }

    @Override
    public IInfoNetwork getInfoNetwork() {
        return network;
    }

    @Override
    public IInfoSadp getInfoSadp() {
        return sadp;
    }

    @Override
    public SdkVersion getSdkVersion() {
        return new SdkVersion();
    }

    @Override
    public synchronized boolean getDMBFlag() {
        return mDmbFlag;
    }

    @Override
    public synchronized void setDMBFlag(boolean flag) {
        mDmbFlag = flag;
    }

    @Override
    public IInfoCapability getInfoCapability() {
        return capability;
    }

    public class Display extends IInfoDisplay.Stub {
        private int mBacklight = profileInt("display.backlight");
        private boolean mBright = true;
        private boolean mStatusBar = true;
        private boolean mNavigationBar = true;
        private int mPixelDensity = profileInt("display.pixelDensity");
        private int mScreenType = profileInt("display.screenType");
        private int mScreenPolar = profileInt("display.screenPolar");
        private int mScreenRotate = profileInt("display.screenRotate");
        private int mHdmiResolution = profileInt("display.hdmiForceResolution");
        private int mHik4k = profileInt("display.hik4kSupport");
        private int mColorTemp = profileInt("display.colorTemp");
        private AutoBackLightConfig mAutoBackLight;

        public synchronized int getInputSource() { return profileInt("display.inputSource"); }
        public synchronized int getBacklightValue() { return mBacklight; }
        public synchronized int setBacklightValue(int value) {
            if (value < getBacklightMinValue() || value > getBacklightMaxValue()) {
                return -1;
            }
            mBacklight = value;
            return 0;
        }
        public synchronized void disableBacklight() { mBright = false; }
        public synchronized void enableBacklight() { mBright = true; }
        public synchronized int getScreenType() { return mScreenType; }
        public synchronized int setScreenType(int type) { mScreenType = type; return 0; }
        public synchronized int getScreenPolar() { return mScreenPolar; }
        public synchronized int setScreenPolar(int polar) { mScreenPolar = polar; return 0; }
        public synchronized int getScreenRotate() { return mScreenRotate; }
        public synchronized int setScreenRotate(int rotate) { mScreenRotate = rotate; return 0; }
        public synchronized int updateAutoBackLight(AutoBackLightConfig config) {
            mAutoBackLight = copy(config, AutoBackLightConfig.CREATOR);
            return 0;
        }
        public synchronized AutoBackLightConfig getAutoBackLight() { return copy(mAutoBackLight, AutoBackLightConfig.CREATOR); }
        public synchronized int setHdmiForceResolution(int res) { mHdmiResolution = res; return 0; }
        public synchronized int getHdmiForceResolution() { return mHdmiResolution; }
        public synchronized int getHik4kSupport() { return mHik4k; }
        public synchronized int setHik4kSupport(int type) { mHik4k = type; return 0; }
        public Bitmap screenShot(int width, int height) { return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); }
        public synchronized boolean isScreenBright() { return mBright; }
        public String getResolution() { return profile("display.resolution"); }
        public synchronized int getColorTemp() { return mColorTemp; }
        public synchronized int setColorTemp(int val) { mColorTemp = val; return 0; }
        public int getLtr303LuxValue() { return profileInt("display.lux"); }
        public synchronized boolean getStatusBarEnable() { return mStatusBar; }
        public synchronized void setStatusBarEnable(boolean enable) { mStatusBar = enable; }
        public synchronized boolean getNavigationBarEnable() { return mNavigationBar; }
        public synchronized void setNavigationBarEnable(boolean enable) { mNavigationBar = enable; }
        public int getBacklightMinValue() { return profileInt("display.backlightMin"); }
        public int getBacklightMaxValue() { return profileInt("display.backlightMax"); }
        public synchronized int getPixelDensity() { return mPixelDensity; }
        public synchronized int setPixelDensity(int density) {
            if (density <= 0 || density > profileInt("display.pixelDensityMax")) {
                return -1;
            }
            mPixelDensity = density;
            return 0;
        }
    }

    public class SystemInfo extends IInfoSystem.Stub {
        private boolean mShutDown;
        private int mLogo;
        private boolean mAdb;
        private String mSec;
        private HighAndLowConfig mTemperatureProtect;

        public synchronized void shutdown() { mShutDown = true; }
        public void reboot() {
            synchronized (InfoService.this) {
                mRebootCount++;
            }
        }
        public synchronized boolean isShutDown() { return mShutDown; }
        public synchronized int setLogo(int logoType) { mLogo = logoType; return 0; }
        public synchronized int getLogoStatus() { return mLogo; }

        public int execCommand(String command) {
            synchronized (InfoService.this) {
                mCommands.add(command);
                String[] parts = command.trim().split("\\s+", 3);
                if (parts[0].equals("setprop") && parts.length >= 2) {
                    mProps.put(parts[1], parts.length == 3 ? parts[2] : "");
                    writeProps();
                } else if (parts[0].equals("rm") && parts.length == 2) {
                    return new File(parts[1]).delete() ? 0 : -1;
                }
            }
            return 0;
        }

        public String getMotherboardType() { return profile("system.motherboardType"); }
        public String getHardwareInfo() { return profile("system.hardwareInfo"); }
        public String getSystemVersion() { return profile("system.systemVersion"); }
        public String getDeviceType() { return profile("system.deviceType"); }
        public String getSerialNumber() { return profile("system.serialNumber"); }
        public String getBuildDesc() { return profile("system.buildDesc"); }
        public synchronized int getAdbStatus() { return mAdb ? 1 : 0; }
        public synchronized void openAdb() { mAdb = true; }
        public synchronized void closeAdb() { mAdb = false; }
        public String getUpgradeDirectory() { return profile("system.upgradeDirectory"); }
        public String getTemperature() { return profile("system.temperature"); }
        public String getMcuVersion() { return profile("system.mcuVersion"); }
        public String getSdPath() { return null; }

        /** The folder named by the device.usb setting stands for the plugged-in USB drive. */
        public List<String> getUsbPath() {
            String usb = System.getProperty("device.usb", "");
            return usb.isEmpty() || !new File(usb).isDirectory()
                    ? new ArrayList<String>() : new ArrayList<>(Collections.singletonList(usb));
        }

        public boolean isExistMcu() { return Boolean.parseBoolean(profile("system.existMcu")); }
        public String getVerificationCode() { return profile("system.verificationCode"); }
        public synchronized int setSecAll(String secStr) { mSec = secStr; return 0; }
        public synchronized HighAndLowConfig getTemperatureProtect() { return copy(mTemperatureProtect, HighAndLowConfig.CREATOR); }
        public synchronized int updateTemperatureProtect(HighAndLowConfig cfg) {
            mTemperatureProtect = copy(cfg, HighAndLowConfig.CREATOR);
            return 0;
        }
        public int replaceLogo(String path) { return existing(path); }
        public int replaceConfigLvds(String path) { return existing(path); }
        public String getSdkVersion() { return profile("system.sdkVersion"); }
        public String getSadpVersion() { return profile("system.sadpVersion"); }
        public int systemUpgrade(String pathOfZIP) { return existing(pathOfZIP); }
        public String getCpuUsageRate() { return profile("system.cpuUsageRate"); }
        public String getGpuUsageRate() { return profile("system.gpuUsageRate"); }
        public MemoryInfo getMemoryUsage() { return new MemoryInfo(); }
    }

    static int existing(String path) {
        return path != null && new File(path).isFile() ? 0 : -1;
    }

    public class Time extends IInfoTime.Stub {
        private long mOffset;
        private TimeSwitchConfig mPlan;

        public synchronized int setTime(long time) {
            mOffset = time - System.currentTimeMillis();
            return 0;
        }
        public synchronized int setTimeSwitch(long poweroffTime, long poweronTime) {
            if (poweroffTime < 0 || poweronTime < 0) {
                return -1;
            }
            mPlan = new TimeSwitchConfig();
            return 0;
        }
        public synchronized boolean clearPlan() { mPlan = null; return true; }
        public synchronized long getRtcTime() { return System.currentTimeMillis() + mOffset; }
        public synchronized TimeSwitchConfig getTimeSwitch() { return copy(mPlan, TimeSwitchConfig.CREATOR); }
    }

    public class Network extends IInfoNetwork.Stub {
        private EthernetConfig mConfig = new EthernetConfig();
        private boolean mEnabled = true;

        Network() {
            String ip = System.getProperty("device.ip", "127.0.0.1");
            mConfig.ipAddress = ip;
            mConfig.subnetMask = profile("network.mask");
            mConfig.routeAddress = ip.substring(0, ip.lastIndexOf('.') + 1) + "1";
            mConfig.dns1Address = mConfig.routeAddress;
            mConfig.dns2Address = "";
            mConfig.macAddress = profile("network.mac");
        }

        public synchronized EthernetConfig getEthernetConfig() { return copy(mConfig, EthernetConfig.CREATOR); }
        public synchronized int updateEthernetConfig(EthernetConfig config) {
            mConfig = copy(config, EthernetConfig.CREATOR);
            return 0;
        }
        public synchronized String getOptimalIp() { return mEnabled ? mConfig.ipAddress : "0.0.0.0"; }
        public synchronized boolean setEthernetEnabled(boolean enabled) { mEnabled = enabled; return true; }
    }

    public class Util extends IInfoUtil.Stub {
        private final Map<String, Boolean> mProtection = new LinkedHashMap<>();
        private final List<String> mStarted = new ArrayList<>();
        private boolean mStartDmb;
        private byte mGhzState;
        private String mGhzSerial = profile("util.ghzSerialNum");
        private boolean mUsb = true;
        private UsbConfig mUsbConfig;
        private boolean mWhiteListOn;
        private final List<String> mWhiteList = new ArrayList<>();

        public synchronized int addProtection(PackageInfo packageInfo) {
            mProtection.put(packageInfo.getPackageName(), false);
            return 0;
        }
        public synchronized void enableProtection(String packageName, boolean enable) {
            if (mProtection.containsKey(packageName)) {
                mProtection.put(packageName, enable);
            }
        }
        public synchronized boolean isProtected(String packageName) { return Boolean.TRUE.equals(mProtection.get(packageName)); }
        public synchronized void startUp(String packageName, String className) { mStarted.add(packageName + "/" + className); }
        public synchronized void closeDown(String packageName) { mStarted.add("close " + packageName); }
        public boolean isStartup() { return Boolean.parseBoolean(profile("util.startup")); }
        public synchronized boolean isStartDMB() { return mStartDmb; }
        public synchronized boolean setStartDMBFlag() { mStartDmb = true; return true; }
        public boolean swingCard(SwingCardCallback callBack) {
            synchronized (InfoService.this) {
                mCardCallbacks.add(callBack);
            }
            return true;
        }
        public boolean unregisterSwingCard(SwingCardCallback callBack) {
            synchronized (InfoService.this) {
                for (SwingCardCallback c : mCardCallbacks) {
                    if (c.asBinder() == callBack.asBinder()) {
                        return mCardCallbacks.remove(c);
                    }
                }
            }
            return false;
        }
        public synchronized boolean setGhzState(byte state) { mGhzState = state; return true; }
        public synchronized int getGhzState() { return mGhzState; }
        public synchronized boolean clearGhzSerialNum() { mGhzSerial = ""; return true; }
        public synchronized String getGhzSerialNum() { return mGhzSerial; }
        public synchronized int setUsbSwitch(boolean offOrOn) { mUsb = offOrOn; return 0; }
        public synchronized int setUsbState(UsbConfig usbConfig) { mUsbConfig = copy(usbConfig, UsbConfig.CREATOR); return 1; }
        public synchronized int setWhiteListState(boolean enable) { mWhiteListOn = enable; return 0; }
        public synchronized int addWhiteList(String packageName) {
            if (!mWhiteList.contains(packageName)) {
                mWhiteList.add(packageName);
            }
            return 0;
        }
        public synchronized int removeWhiteList(String packageName) { return mWhiteList.remove(packageName) ? 0 : -1; }
        public synchronized List<String> getWhiteList() { return new ArrayList<>(mWhiteList); }
        public synchronized boolean isInWhiteList(String packageName) { return mWhiteListOn && mWhiteList.contains(packageName); }
        public int silentInstallation(String path) { return existing(path); }
        public int getRoot() { return 0; }
    }

    public class Sadp extends IInfoSadp.Stub {
        private String mPassword;
        private boolean mOnline;

        public synchronized int passwordVerifiers(String password) {
            if (mPassword == null) {
                return 0;
            }
            return mPassword.equals(password) ? 1 : 4;
        }
        public synchronized boolean isOnline() { return mOnline; }
        public synchronized boolean isActivate() { return mPassword != null; }
        public synchronized int startSadp(String softVersion) { mOnline = true; return 0; }
        public synchronized void stopSadp() { mOnline = false; }
        public synchronized int modifyPassword(String password) {
            if (password == null || password.isEmpty()) {
                return -1;
            }
            mPassword = password;
            return 0;
        }
        public synchronized boolean recovery() { mPassword = null; return true; }
        public synchronized String getPassword() { return mPassword; }
    }

    public class Capability extends IInfoCapability.Stub {
        public String getDeviceCode() { return profile("capability.getDeviceCode"); }
        public String getCapabilityVersion() { return profile("capability.getCapabilityVersion"); }
        public String getCapabilityEnable() { return profile("capability.getCapabilityEnable"); }
        public String getBoardPlatform() { return profile("capability.getBoardPlatform"); }
        public String getProductType() { return profile("capability.getProductType"); }
        public String getTouchDeviceType() { return profile("capability.getTouchDeviceType"); }
        public String getTouchRotation() { return profile("capability.getTouchRotation"); }
        public String getLvdsParamType() { return profile("capability.getLvdsParamType"); }
        public String getPanelColorTempType() { return profile("capability.getPanelColorTempType"); }
        public String getBackLightPolarity() { return profile("capability.getBackLightPolarity"); }
        public String getDefDisplayRotation() { return profile("capability.getDefDisplayRotation"); }
        public String getBackLightLimitMin() { return profile("capability.getBackLightLimitMin"); }
        public String getBackLightLimitMax() { return profile("capability.getBackLightLimitMax"); }
        public String getSpeakerPowerLimit() { return profile("capability.getSpeakerPowerLimit"); }
        public String getDefAudioInputChannel() { return profile("capability.getDefAudioInputChannel"); }
        public String getDefAudioOutputChannel() { return profile("capability.getDefAudioOutputChannel"); }
        public String isSupportMicAudioInput() { return profile("capability.isSupportMicAudioInput"); }
        public String isSupportMcu() { return profile("capability.isSupportMcu"); }
        public String isSupportTempSensor() { return profile("capability.isSupportTempSensor"); }
        public String isSupportLightSensor() { return profile("capability.isSupportLightSensor"); }
        public String isSupportCardSwap() { return profile("capability.isSupportCardSwap"); }
        public String isSupportHdmiInput() { return profile("capability.isSupportHdmiInput"); }
        public String isSupportVGAInput() { return profile("capability.isSupportVGAInput"); }
        public String isSupportSwitchVideoInput() { return profile("capability.isSupportSwitchVideoInput"); }
        public String isSupportLvdsVideoOutput() { return profile("capability.isSupportLvdsVideoOutput"); }
        public String isSupportHdmiAudioOutput() { return profile("capability.isSupportHdmiAudioOutput"); }
        public String isSupportHdmiVideoOutput() { return profile("capability.isSupportHdmiVideoOutput"); }
        public String isSupportIrRemoter() { return profile("capability.isSupportIrRemoter"); }
        public String isSupport433Remoter() { return profile("capability.isSupport433Remoter"); }
        public String isSupport34gModule() { return profile("capability.isSupport34gModule"); }
        public String isSupportEchoCancel() { return profile("capability.isSupportEchoCancel"); }
        public String getTempProtectHigh() { return profile("capability.getTempProtectHigh"); }
        public String getTempProtectLow() { return profile("capability.getTempProtectLow"); }
        public String getResoltionMax() { return profile("capability.getResoltionMax"); }
        public String getVideoDecodeChannels() { return profile("capability.getVideoDecodeChannels"); }
        public String getShutDownMethod() { return profile("capability.getShutDownMethod"); }
        public String getMemoryCardType() { return profile("capability.getMemoryCardType"); }
        public String isSupportBlueTooth() { return profile("capability.isSupportBlueTooth"); }
        public String isSupportCamera() { return profile("capability.isSupportCamera"); }
        public String isSupportBuzzer() { return profile("capability.isSupportBuzzer"); }
        public String isSupportBacklightAdjust() { return profile("capability.isSupportBacklightAdjust"); }
        public String isSupportPowerLogo() { return profile("capability.isSupportPowerLogo"); }
        public VideoCapability getVideoCapability() {
            List<VideoInfo> list = new ArrayList<>();
            for (String codec : profile("video.codecs").split(",")) {
                list.add(new VideoInfo());
            }
            return new VideoCapability(list, profile("capability.getResoltionMax"));
        }

        public boolean isDecodeResolutionValid(String codecType, int width, int height) {
            String[] max = profile("capability.getResoltionMax").split("\\*");
            return width > 0 && height > 0 && width <= Integer.parseInt(max[0]) && height <= Integer.parseInt(max[1]);
        }
    }
}
