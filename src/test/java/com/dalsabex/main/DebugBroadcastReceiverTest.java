/*
 * Checks how the app reacts to broadcasts under Robolectric. On boot it reapplies the ADB and
 * touch settings saved in preferences, and a time-set broadcast sets the device clock. Results are
 * read from InfoService's command list and properties, from InfoTimeApi, and from the broadcasts
 * the app sent. idleFor moves the main looper's clock, so delayed work runs without real waiting.
 */
package com.dalsabex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalsabex.common.utils.SharePreferenceUtil;
import com.hikvision.dmb.time.InfoTimeApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.InfoService;

@RunWith(RobolectricTestRunner.class)
public class DebugBroadcastReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps only ADB_DEBUG broadcasts from everything the app has sent, so other broadcasts don't
     * change the counts.
     */
    private List<Intent> adbBroadcasts() {
        List<Intent> intents = new ArrayList<>(shadowOf(app).getBroadcastIntents());
        intents.removeIf(intent -> !"com.hikvision.service.ADB_DEBUG".equals(intent.getAction()));
        return intents;
    }

    @Test
    public void bootWithAdbRememberedOpensTelnetSshThenAdb() {
        SharePreferenceUtil.getInstance().write(Constant.ADB_OPEN_STATUS, true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Runs what the boot broadcast posted without moving the clock, so only immediate work has
        // happened.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> commands = InfoService.get().getCommands();
        assertTrue(commands.toString(), commands.contains("busybox telnetd -l /system/bin/sh"));
        assertTrue(commands.toString(), commands.contains("open_ssh"));
        // No ADB broadcast after 61 s, then exactly one after one more second: the ADB step runs
        // more than 61 and at most 62 seconds after boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(adbBroadcasts().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Intent> adb = adbBroadcasts();
        assertEquals(1, adb.size());
        assertTrue(adb.get(0).getBooleanExtra("debug", false));
    }

    @Test
    public void bootWithTouchRememberedReappliesIt() {
        SharePreferenceUtil.getInstance().write(Constant.TOUCH_REVERSE_OPEN_STATUS, true);
        SharePreferenceUtil.getInstance().write(Constant.TOUCH_REVERSE_STRING, "reverse");
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // 70 s is past the ADB delay seen in the first test, so an empty ADB list here means ADB
        // stays off, not that it is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals("reverse", InfoService.get().getProp("persist.touch.rotation"));
        assertFalse(InfoService.get().getCommands().contains("open_ssh"));
        assertTrue(adbBroadcasts().isEmpty());
    }

    @Test
    public void timeSetSetsTheDeviceClock() {
        app.sendBroadcast(new Intent("com.test.TIME_SET").putExtra("time", "20150720_235811"));
        shadowOf(Looper.getMainLooper()).idle();
        // The expected Calendar reads the extra's digits as year, month, day, hour, minute and
        // second in the default time zone.
        Calendar expected = Calendar.getInstance();
        expected.set(2015, Calendar.JULY, 20, 23, 58, 11);
        // The 2000 ms tolerance covers test run time and the milliseconds that getInstance leaves
        // in the Calendar.
        assertEquals(expected.getTimeInMillis(), InfoTimeApi.getRtcTime(), 2000);
    }

    @Test
    public void timeSetWithoutTimeSetsNothing() {
        app.sendBroadcast(new Intent("com.test.TIME_SET"));
        shadowOf(Looper.getMainLooper()).idle();
        // Compared with real time: a missing extra must leave the clock alone, not set it to some
        // default.
        assertEquals(System.currentTimeMillis(), InfoTimeApi.getRtcTime(), 2000);
    }
}
