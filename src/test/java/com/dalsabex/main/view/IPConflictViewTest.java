/*
 * Exercises IPConflictView against real hosts. makeTestHosts uses the ip command to build a
 * network namespace joined to this machine by a veth pair, with .250 and .2 on the far end and .1
 * on this side; removeTestHosts tears it down before and after the class. detect writes a fixed
 * device address with dhcp 0 through InfonNetworkApi, builds the card and taps detect. The tests
 * then read the status lines and the Ethernet config to see which free address the probe moved the
 * device to, whether a conflict was found and what gets restored. Every ip call must exit with 0,
 * so the class needs rights to change network namespaces.
 */
package com.dalsabex.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalsabex.development.tools.R;
import com.dalsabex.main.Screen;
import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.network.InfonNetworkApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The probe pings its own test hosts: a network namespace on a veth link holding 10.254.213.250
 * and 10.254.213.2 (this machine is 10.254.213.1); no traffic leaves the link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class IPConflictViewTest {
    /**
     * Prefix of the /24 test subnet; a host is named by appending its last octet.
     */
    private static final String NET = "10.254.213.";

    /**
     * Runs ip with the given arguments, sharing this process's output. It fails the test, with the
     * full command line as the message, unless the exit code is 0.
     */
    private static void ip(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "ip";
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).inheritIO().start();
        assertEquals(String.join(" ", command), 0, process.waitFor());
    }

    @BeforeClass
    public static void makeTestHosts() throws Exception {
        // Removing first clears a link or namespace left by a run that never reached @AfterClass;
        // otherwise the add commands below would fail.
        removeTestHosts();
        ip("netns", "add", "ipconflict");
        ip("link", "add", "ipc0", "type", "veth", "peer", "name", "ipc1");
        ip("link", "set", "ipc1", "netns", "ipconflict");
        ip("addr", "add", NET + "1/24", "dev", "ipc0");
        ip("link", "set", "ipc0", "up");
        ip("-n", "ipconflict", "addr", "add", NET + "250/24", "dev", "ipc1");
        ip("-n", "ipconflict", "addr", "add", NET + "2/24", "dev", "ipc1");
        ip("-n", "ipconflict", "link", "set", "ipc1", "up");
    }

    @AfterClass
    public static void removeTestHosts() throws Exception {
        // Exit codes are ignored here, unlike in ip(), so this also works when nothing exists.
        // Deleting ipc0 removes its veth peer as well.
        new ProcessBuilder("ip", "link", "del", "ipc0").start().waitFor();
        new ProcessBuilder("ip", "netns", "del", "ipconflict").start().waitFor();
    }

    /**
     * A fixed address with dhcp 0 is the starting state the tests later expect to see restored.
     */
    private static IPConflictView detect(String deviceIp) throws Exception {
        EthernetConfig config = InfonNetworkApi.getEthernetConfig();
        config.setIpAddress(deviceIp);
        config.setDhcp(0);
        InfonNetworkApi.updateEthernetConfig(config);
        IPConflictView card = new Screen().card(IPConflictView.class);
        Screen.click(card.findViewById(R.id.btDetect));
        return card;
    }

    @Test
    public void conflictMovesDeviceAndCancelRestoresIt() throws Exception {
        // Trace: the device is at .2, which the namespace also holds. The probe finds .250 taken
        // and .249 free, and moves the device to .249 with dhcp 1. It then pings .2, gets a reply
        // and reports a conflict.
        IPConflictView card = detect(NET + "2");
        String status = Screen.await(card, "IP冲突");
        assertEquals("正在检测" + NET + "250是否可用\r\n正在检测" + NET + "249是否可用\r\n" + NET + "249可用\r\n设置IP为"
                + NET + "249\r\n使用ping测试" + NET + "2是否可用\r\nIP冲突\r\n", status);
        assertEquals(NET + "249", InfonNetworkApi.getEthernetConfig().getIpAddress());
        assertEquals(1, InfonNetworkApi.getEthernetConfig().getDhcp());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button puts the device back on .2 with dhcp 0.
        Screen.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(Screen.status(card).endsWith("还原IP为" + NET + "2\r\n"));
        assertEquals(NET + "2", InfonNetworkApi.getEthernetConfig().getIpAddress());
        assertEquals(0, InfonNetworkApi.getEthernetConfig().getDhcp());

        // A second detection, with .249 taken too, moves the device to .248 and the dialog says so.
        ip("-n", "ipconflict", "addr", "add", NET + "249/24", "dev", "ipc1");
        // The finally removes .249 even when await fails, so later tests see the namespace as
        // makeTestHosts built it.
        try {
            Screen.click(card.findViewById(R.id.btDetect));
            Screen.await(card, "设置IP为" + NET + "248\r\n使用ping测试" + NET + "2是否可用\r\nIP冲突");
        } finally {
            ip("-n", "ipconflict", "addr", "del", NET + "249/24", "dev", "ipc1");
        }
        assertEquals(NET + "248", InfonNetworkApi.getEthernetConfig().getIpAddress());
        // The same dialog stays shown, and its message now names .248.
        assertTrue(dialog.isShowing());
        assertEquals("检测到IP冲突，是否保留IP为" + NET + "248？", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void noConflictRestoresAtOnce() throws Exception {
        // No host holds .7, so the ping gets no reply and the card restores the address at once.
        IPConflictView card = detect(NET + "7");
        // A tap while the probe has the device on its new address starts no second probe.
        Screen.await(card, "设置IP为");
        Screen.click(card.findViewById(R.id.btDetect));
        String status = Screen.await(card, "IP无冲突");
        // Equal first and last indexes mean the .250 check line appears exactly once, so the
        // second tap started no new probe.
        assertEquals(status, status.indexOf("正在检测" + NET + "250"), status.lastIndexOf("正在检测" + NET + "250"));
        assertTrue(status, status.endsWith("使用ping测试" + NET + "7是否可用\r\nIP无冲突，还原IP为" + NET + "7\r\n"));
        assertEquals(NET + "7", InfonNetworkApi.getEthernetConfig().getIpAddress());
        assertEquals(0, InfonNetworkApi.getEthernetConfig().getDhcp());
    }

    @Test
    public void noIpAsksForANetwork() throws Exception {
        assertEquals("请连接网络后再检测\r\n", Screen.await(detect("0.0.0.0"), "请连接网络后再检测"));
    }
}
