package com.hikvision.dmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.ServiceManager;
import android.os.SystemProperties;

import com.dalsabex.common.utils.ShellUtil;
import com.hikvision.dmb.capability.InfoCapabilityApi;
import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.dmb.network.InfoNetworkApi;
import com.hikvision.dmb.network.InfonNetworkApi;
import com.hikvision.dmb.sadp.InfoSadpApi;
import com.hikvision.dmb.system.InfoSystemApi;
import com.hikvision.dmb.time.InfoTimeApi;
import com.hikvision.dmb.util.InfoUtilApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

import standin.InfoService;

/** Each part of the SDK, from its *Api calls to the stand-in device's INFO_SERVICE. */
@RunWith(RobolectricTestRunner.class)
public class InfoApiTest {
    /**
     * Holds the files that device commands delete, upgrade from or install.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void display() {
        assertEquals(60, InfoDisplayApi.getBacklightValue());
        assertEquals(0, InfoDisplayApi.setBacklightValue(30));
        // One above the reported maximum is rejected with -1 and leaves the value unchanged, so 30
        // still reads back.
        assertEquals(-1, InfoDisplayApi.setBacklightValue(InfoDisplayApi.getBacklightMaxValue() + 1));
        assertEquals(30, InfoDisplayApi.getBacklightValue());
        InfoDisplayApi.disableBacklight();
        assertFalse(InfoDisplayApi.isScreenBright());
        InfoDisplayApi.enableBacklight();
        assertTrue(InfoDisplayApi.isScreenBright());
        assertEquals(0, InfoDisplayApi.setStatusBarEnable(false));
        assertEquals(0, InfoDisplayApi.setNavigationBarEnable(false));
        assertFalse(InfoDisplayApi.getStatusBarEnable() || InfoDisplayApi.getNavigationBarEnable());
        assertEquals(0, InfoDisplayApi.setPixelDensity(213));
        // Return codes are summed, and the test expects each to be 0; the readback below confirms
        // that every value took effect.
        assertEquals(0, InfoDisplayApi.setScreenType(1) + InfoDisplayApi.setScreenPolar(1) + InfoDisplayApi.setScreenRotate(90));
        assertEquals(0, InfoDisplayApi.setHdmiForceResolution(3) + InfoDisplayApi.setHik4kSupport(1) + InfoDisplayApi.setColorTemp(2));
        // The list order follows the setters: density, type, polar, rotate, HDMI resolution, 4k
        // support and colour temperature.
        assertEquals(Arrays.asList(213, 1, 1, 90, 3, 1, 2), Arrays.asList(InfoDisplayApi.getPixelDensity(),
                InfoDisplayApi.getScreenType(), InfoDisplayApi.getScreenPolar(), InfoDisplayApi.getScreenRotate(),
                InfoDisplayApi.getHdmiForceResolution(), InfoDisplayApi.getHik4kSupport(), InfoDisplayApi.getColorTemp()));
        // The auto backlight config starts as null and exists once any config has been stored; the
        // temperature protection and time switch below follow the same pattern.
        assertNull(InfoDisplayApi.getAutoBackLight());
        assertEquals(0, InfoDisplayApi.updateAutoBackLight(new AutoBackLightConfig()));
        assertNotNull(InfoDisplayApi.getAutoBackLight());
        assertEquals("1920*1080", InfoDisplayApi.getResolution());
        // The bitmap returned has exactly the requested width and height.
        Bitmap shot = InfoDisplayApi.screenShot(320, 180);
        assertEquals(320, shot.getWidth());
        assertEquals(180, shot.getHeight());
    }

    /** A device whose INFO_SERVICE is not registered. */
    @Implements(value = ServiceManager.class, isInAndroidSdk = false)
    public static class ShadowNoInfoService extends ShadowServiceManager {
        /**
         * Answers null for InfoService.NAME and hands every other name to Robolectric's
         * ServiceManager shadow, so only that one service looks unregistered.
         */
        @Implementation
        protected static IBinder getService(String name) {
            return InfoService.NAME.equals(name) ? null : ShadowServiceManager.getService(name);
        }
    }

    @Test
    @Config(shadows = ShadowNoInfoService.class)
    public void missingServiceGivesNoSubServices() {
        InfoManager manager = InfoManager.getInstance();
        assertNull(manager.getInfoSystem());
        assertNull(manager.getInfoNetwork());
        // Without the service getDMBFlag reads true, whereas in system(), with the service
        // present, it starts false.
        assertTrue(manager.getDMBFlag());
    }

    @Test
    public void system() throws Exception {
        // Commands run as a device shell: the property set here is visible to ShellUtil's getprop,
        // and rm deletes a real file.
        assertEquals(0, InfoSystemApi.execCommand("setprop persist.sys.tool on"));
        assertEquals("on", ShellUtil.execCommand("getprop persist.sys.tool"));
        File file = tmp.newFile("old.apk");
        InfoSystemApi.execCommand("rm " + file.getPath());
        assertFalse(file.exists());
        InfoSystemApi.reboot();
        assertEquals(1, InfoService.get().getRebootCount());
        assertFalse(InfoSystemApi.isShutDown());
        InfoSystemApi.shutdown();
        assertTrue(InfoSystemApi.isShutDown());
        assertEquals("SN0120190704000001", InfoSystemApi.getSerialNumber());
        assertEquals("SIGNAGE-43", InfoSystemApi.getDeviceType());
        assertEquals("BOARD-A1", InfoSystemApi.getMotherboardType());
        assertEquals("MCU V1.0.3", InfoSystemApi.getMcuVersion());
        InfoSystemApi.openAdb();
        assertEquals(1, InfoSystemApi.getAdbStatus());
        InfoSystemApi.closeAdb();
        assertEquals(0, InfoSystemApi.getAdbStatus());
        // getUsbPath lists nothing until the device.usb system property names a path. The property
        // is cleared in finally so later tests see no USB path.
        assertTrue(InfoSystemApi.getUsbPath().isEmpty());
        System.setProperty("device.usb", tmp.getRoot().getPath());
        try {
            assertEquals(Collections.singletonList(tmp.getRoot().getPath()), InfoSystemApi.getUsbPath());
        } finally {
            System.clearProperty("device.usb");
        }
        assertNull(InfoSystemApi.getTemperatureProtect());
        assertEquals(0, InfoSystemApi.updateTemperatureProtect(new HighAndLowConfig()));
        assertNotNull(InfoSystemApi.getTemperatureProtect());
        assertEquals(0, InfoSystemApi.replaceLogo(tmp.newFile("logo.jpg").getPath()));
        // An upgrade from a file that does not exist fails with -1, while the existing logo file
        // above is accepted with 0.
        assertEquals(-1, InfoSystemApi.systemUpgrade(new File(tmp.getRoot(), "none.zip").getPath()));
        assertFalse(InfoSystemApi.getDMBFlag());
        InfoSystemApi.setDMBFlag(true);
        assertTrue(InfoSystemApi.getDMBFlag());
    }

    @Test
    public void time() {
        // A time one day (86,400,000 ms) in the past; the RTC value read back must be within 1000
        // ms of it.
        long time = System.currentTimeMillis() - 86_400_000L;
        assertEquals(0, InfoTimeApi.setTime(time));
        assertEquals(time, InfoTimeApi.getRtcTime(), 1000);
        assertNull(InfoTimeApi.getTimeSwitch());
        // A switch plan spanning one to two hours after that time. clearPlan returns true and
        // removes the plan again.
        assertEquals(0, InfoTimeApi.setTimeSwitch(time + 3_600_000L, time + 7_200_000L));
        assertNotNull(InfoTimeApi.getTimeSwitch());
        assertTrue(InfoTimeApi.clearPlan());
        assertNull(InfoTimeApi.getTimeSwitch());
    }

    @Test
    public void network() {
        // InfoNetworkApi and InfonNetworkApi share one config: a change made through either one is
        // read back through the other.
        EthernetConfig config = InfoNetworkApi.getEthernetConfig();
        assertEquals("127.0.0.1", config.getIpAddress());
        assertEquals("127.0.0.1", InfonNetworkApi.getOptimalIp());
        config.setIpAddress("127.0.0.3");
        config.setDhcp(1);
        assertEquals(0, InfonNetworkApi.updateDevInfo(config));
        assertEquals("127.0.0.3", InfoNetworkApi.getOptimalIp());
        assertEquals(1, InfonNetworkApi.getEthernetConfig().getDhcp());
        config.setIpAddress("127.0.0.4");
        assertEquals(0, InfoNetworkApi.updateEthernetConfig(config));
        assertEquals("127.0.0.4", InfonNetworkApi.getEthernetConfig().getIpAddress());
        assertTrue(InfoNetworkApi.setEthernetEnabled(false));
        // Disabling Ethernet turns the optimal address into 0.0.0.0.
        assertEquals("0.0.0.0", InfoNetworkApi.getOptimalIp());
    }

    @Test
    public void util() throws Exception {
        // isAvailable follows the sys.hik.sdk system property: false while it is unset, true once
        // it is 1.
        assertFalse(InfoUtilApi.isAvailable());
        SystemProperties.set("sys.hik.sdk", "1");
        assertTrue(InfoUtilApi.isAvailable());
        assertEquals("1", InfoUtilApi.getProperty("sys.hik.sdk"));

        // com.a is added through a PackageInfo object and com.b through separate arguments. Only
        // com.b is then enabled, so only it reports protected.
        assertEquals(0, InfoUtilApi.addProtection(new PackageInfo("com.a", "com.a", true, "com.a.Main", "")));
        assertEquals(0, InfoUtilApi.addProtection("com.b", "com.b:remote", false, "", "com.b.START"));
        InfoUtilApi.enableProtection("com.b", true);
        assertFalse(InfoService.get().util.isProtected("com.a"));
        assertTrue(InfoService.get().util.isProtected("com.b"));

        assertEquals(0, InfoUtilApi.setWhiteListState(true));
        // Both packages are added and com.a is removed, leaving com.b as the only whitelist entry.
        assertEquals(0, InfoUtilApi.addWhiteList("com.a") + InfoUtilApi.addWhiteList("com.b"));
        assertEquals(0, InfoUtilApi.removeWhiteList("com.a"));
        assertEquals(Collections.singletonList("com.b"), InfoUtilApi.getWhiteList());
        assertTrue(InfoUtilApi.isInWhiteList("com.b"));
        assertFalse(InfoUtilApi.isInWhiteList("com.a"));

        // Collects the card numbers the callback receives. The first card arrives with a
        // "CardUid:" prefix; the second is presented after unregistering and never arrives.
        final List<String> cards = new ArrayList<>();
        SwingCardCallback.Stub callback = new SwingCardCallback.Stub() {
            @Override
            public void getInfo(String cardNum) {
                cards.add(cardNum);
            }
        };
        assertTrue(InfoUtilApi.swingCard(callback));
        InfoService.get().presentCard("0A0B0C0D");
        assertTrue(InfoUtilApi.unregisterSwingCard(callback));
        InfoService.get().presentCard("01020304");
        assertEquals(Collections.singletonList("CardUid:0A0B0C0D"), cards);

        assertEquals(0, InfoUtilApi.setUsbSwitch(false));
        // A default UsbConfig gives 1 here, unlike the 0 the other setters return.
        assertEquals(1, InfoUtilApi.setUsbState(new UsbConfig()));
        assertTrue(InfoUtilApi.setGhzState((byte) 2));
        assertEquals(2, InfoUtilApi.getGhzState());
        assertEquals("433001", InfoUtilApi.getGhzSerialNum());
        assertTrue(InfoUtilApi.clearGhzSerialNum());
        // The 433 serial starts as "433001" and reads back as an empty string once cleared.
        assertEquals("", InfoUtilApi.getGhzSerialNum());
        // Installing an existing file returns 0; a missing file returns -1.
        assertEquals(0, InfoUtilApi.silentInstallation(tmp.newFile("app.apk").getPath()));
        assertEquals(-1, InfoUtilApi.silentInstallation(new File(tmp.getRoot(), "none.apk").getPath()));
    }

    @Test
    public void sadp() {
        // Before a password is set, any password verifies as 0 and the device is not activated.
        // After modifyPassword, the exact password gives 1 and a differently cased one gives 4.
        // recovery brings back the state in which the password gives 0.
        assertEquals(0, InfoSadpApi.passwordVerifiers("any"));
        assertFalse(InfoSadpApi.isActivate());
        assertEquals(0, InfoSadpApi.modifyPassword("Abc12345"));
        assertEquals("Abc12345", InfoSadpApi.getPassword());
        assertEquals(1, InfoSadpApi.passwordVerifiers("Abc12345"));
        assertEquals(4, InfoSadpApi.passwordVerifiers("abc12345"));
        assertTrue(InfoSadpApi.isActivate());
        assertTrue(InfoSadpApi.recovery());
        assertEquals(0, InfoSadpApi.passwordVerifiers("Abc12345"));
        assertEquals(0, InfoSadpApi.startSadp("1.0"));
        assertTrue(InfoSadpApi.isOnline());
        InfoSadpApi.stopSadp();
        assertFalse(InfoSadpApi.isOnline());
    }

    @Test
    public void capability() throws Exception {
        // Device code and board platform match the device type and motherboard type from system().
        assertEquals("SIGNAGE-43", InfoCapabilityApi.getDeviceCode());
        assertEquals("BOARD-A1", InfoCapabilityApi.getBoardPlatform());
        assertEquals("3840*2160", InfoCapabilityApi.getResoltionMax());
        assertEquals("0", InfoCapabilityApi.isSupportCamera());
        InfoCapabilityApi api = new InfoCapabilityApi();
        VideoCapability video = api.getVideoCapability();
        assertEquals(3, video.getVideoInfoList().size());
        assertEquals("3840*2160", video.getVideoResultionMax());
        assertTrue(api.isDecodeResolutionValid("H.265", 3840, 2160));
        // 3840 by 2160 H.265 is accepted and 4096 by 2160 is refused, matching the 3840*2160
        // maximum reported above.
        assertFalse(api.isDecodeResolutionValid("H.265", 4096, 2160));
    }
}
