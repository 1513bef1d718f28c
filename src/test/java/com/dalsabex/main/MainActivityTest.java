/*
 * Drives MainActivity through the Screen helper in a landscape configuration of 1920 by 1080 dp.
 * It checks the card list, the version line, exit by tapping the root view, and the ADB card's
 * broadcasts and IP updates. It also checks the developer-settings card and card reads through
 * both the SDK callback and the F9 key path. InfoService provides the device-side answers, such as
 * the IP and card IDs, and the sys.hik.sdk property selects the card-reading path.
 */
package com.dalsabex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dalsabex.development.tools.R;
import com.dalsabex.main.view.ADBItemView;
import com.dalsabex.main.view.CapabilityView;
import com.dalsabex.main.view.DeleteDMBView;
import com.dalsabex.main.view.DeleteEBoardView;
import com.dalsabex.main.view.DevelopView;
import com.dalsabex.main.view.IPConflictView;
import com.dalsabex.main.view.NetStatusView;
import com.dalsabex.main.view.PixelDensityView;
import com.dalsabex.main.view.SwingCardView;
import com.dalsabex.main.view.TouchReversView;
import com.dalsabex.common.utils.SharePreferenceUtil;
import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.network.InfoNetworkApi;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.InfoService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class MainActivityTest {

    @Test
    public void startShowsTenCardsVersionAndDeviceIp() throws Exception {
        Screen screen = new Screen();
        // Each card is found by class, so the checks cover the count and presence of the cards,
        // not their order.
        Class<?>[] expected = {ADBItemView.class, DevelopView.class, DeleteDMBView.class, DeleteEBoardView.class,
                SwingCardView.class, PixelDensityView.class, IPConflictView.class, NetStatusView.class,
                TouchReversView.class, CapabilityView.class};
        assertEquals(expected.length, screen.grid().getChildCount());
        for (Class<?> type : expected) {
            // The raw Class cast lets the wildcard type reach card(), which throws AssertionError
            // if no child has exactly that class.
            screen.card((Class) type);
        }
        assertEquals("版本信息：1.0 build 190704135548",
                ((TextView) screen.activity.findViewById(R.id.tvVersion)).getText().toString());
        // The IP line may be filled in off the main thread, so await polls until it shows.
        assertTrue(Screen.await(screen.card(ADBItemView.class), "终端IP：127.0.0.1").contains("终端IP：127.0.0.1"));

        Screen.click(screen.activity.findViewById(R.id.rootView));
        assertTrue(screen.activity.isFinishing());
    }

    @Test
    public void adbCardOpensAndClosesAdb() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Waits up to 5 s (250 × 20 ms) for BaseApplication.ipString to hold the expected IP
        // before the screen is built.
        for (int i = 0; i < 250 && !"127.0.0.1".equals(BaseApplication.ipString); i++) {
            Thread.sleep(20);
        }
        Screen screen = new Screen();
        ADBItemView card = screen.card(ADBItemView.class);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The newest broadcast is taken as the one the card sent when it was created: ADB opens
        // with debug true and count 24000.
        Intent open = sent.get(sent.size() - 1);
        assertEquals("com.hikvision.service.ADB_DEBUG", open.getAction());
        assertTrue(open.getBooleanExtra("debug", false));
        assertEquals(24000, open.getIntExtra("count", 0));
        assertTrue(SharePreferenceUtil.getInstance().get(Constant.ADB_OPEN_STATUS, false));
        String status = Screen.await(card, "adb connect");
        assertTrue(status, status.contains("ADB已打开"));
        assertTrue(status, status.contains("请在PC上输入 adb connect 127.0.0.1 使用ADB"));

        Screen.click(card.findViewById(R.id.btCloseADB));
        sent = shadowOf(app).getBroadcastIntents();
        Intent close = sent.get(sent.size() - 1);
        // The default of true makes this check fail if the extra is missing.
        assertFalse(close.getBooleanExtra("debug", true));
        assertFalse(SharePreferenceUtil.getInstance().get(Constant.ADB_OPEN_STATUS, true));
        assertTrue(Screen.status(card).contains("ADB已关闭"));

        // Changing the Ethernet IP and then sending CONNECTIVITY_ACTION must make the card show
        // the new address.
        EthernetConfig config = InfoNetworkApi.getEthernetConfig();
        config.setIpAddress("127.0.0.2");
        InfoNetworkApi.updateEthernetConfig(config);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Screen.await(card, "终端IP：127.0.0.2").contains("终端IP：127.0.0.2"));
    }

    @Test
    public void developerOptionsCardOpensSettings() {
        Screen screen = new Screen();
        DevelopView card = screen.card(DevelopView.class);
        Screen.click(card.findViewById(R.id.btOpen));
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertTrue(Screen.status(card).contains("打开开发者选项"));
    }

    @Test
    public void cardReaderThroughSdkCallback() throws Exception {
        // sys.hik.sdk set to 1 selects the SDK callback path, so the card ID arrives with no key
        // event sent.
        SystemProperties.set("sys.hik.sdk", "1");
        Screen screen = new Screen();
        InfoService.get().presentCard("A1B2C3D4");
        Screen.idle();
        assertTrue(Screen.status(screen.card(SwingCardView.class)).contains("检测到刷卡事件，ID：A1B2C3D4"));
    }

    @Test
    public void cardReaderThroughTvApiOnKeyF9() throws Exception {
        SystemProperties.set("sys.hik.sdk", "0");
        Screen screen = new Screen();
        InfoService.get().presentCard("5E6F7081");
        // With sys.hik.sdk set to 0, the test delivers F9 straight to onKeyDown to start reading
        // the card it presented.
        screen.activity.onKeyDown(KeyEvent.KEYCODE_F9, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F9));
        Screen.idle();
        assertTrue(Screen.status(screen.card(SwingCardView.class)).contains("检测到刷卡事件，ID：5E6F7081"));
    }
}
