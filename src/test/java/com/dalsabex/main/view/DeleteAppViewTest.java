/*
 * Drives the DeleteDMBView and DeleteEBoardView cards under Robolectric. Each test registers a
 * package with the shadow PackageManager through install, builds a card with Screen and taps its
 * delete button. It then checks the status text, the last broadcast, the shell commands
 * InfoService recorded and the dialogs that appear. A package whose file lies in a system/app or
 * system/priv-app tree under tmp is expected to be removed through shell commands, with success or
 * a timeout shown after main-looper time advanced by idleFor. A package under /data/app is
 * expected to open the platform uninstall screen and to refresh on ACTION_PACKAGE_REMOVED.
 */
package com.dalsabex.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalsabex.development.tools.R;
import com.dalsabex.main.Screen;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.InfoService;

/**
 * Every test runs on a simulated 1920 by 1080 dp landscape screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class DeleteAppViewTest {
    /**
     * Gives each test a fresh directory, so the system/app trees and APK files made here are
     * deleted after every test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The application whose PackageManager shadow install fills and whose broadcast and
     * started-activity lists the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a package so the cards can find it. The label is "App " plus the package name,
     * which is the text the first test expects in the status, and sourceDir is the path the card
     * shows and removes.
     */
    private void install(String packageName, String path) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = "App " + packageName;
        info.applicationInfo.sourceDir = path;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Advances the main looper's clock by the given seconds and runs the tasks that fall due, so
     * delayed posts from the card run without real waiting.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void systemAppIsRemovedThroughTheDeviceThenRebootOffered() throws Exception {
        File apk = new File(tmp.newFolder("system", "app"), "DMB.apk");
        // The APK must really exist on disk, because the test later asserts that the rm command
        // deleted it.
        assertTrue(apk.createNewFile());
        install("com.dmb.activity", apk.getPath());
        DeleteDMBView card = new Screen().card(DeleteDMBView.class);
        String status = Screen.status(card);
        // Status lines are joined with \r\n. The whole status is the assertion message, so a
        // mismatch prints it.
        assertTrue(status, status.contains("APP名称：App com.dmb.activity\r\n包名：com.dmb.activity\r\n路径：" + apk.getPath()));
        assertEquals(View.VISIBLE, card.findViewById(R.id.ivAPPIcon).getVisibility());

        Screen.click(card.findViewById(R.id.btDelete));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the most recent broadcast is checked. The default true for the mode extra makes a
        // missing extra fail the assertFalse.
        Intent protect = sent.get(sent.size() - 1);
        assertEquals("com.hikvision.eboard.PROTECTED_THREAD", protect.getAction());
        assertFalse(protect.getBooleanExtra("mode", true));
        List<String> commands = InfoService.get().getCommands();
        // The last four recorded commands must be the killall, pkill, remount and rm in that
        // order. Taking the sublist ignores any commands recorded earlier in the run.
        assertEquals(commands.subList(commands.size() - 4, commands.size()).toString(),
                "[busybox killall com.dmb.activity, pkill com.dmb.activity, mount -o remount /system, rm " + apk.getPath() + "]");
        assertFalse(apk.exists());

        // The success line is expected only after one second of looper time, not straight after
        // the tap.
        idleFor(1);
        assertTrue(Screen.status(card).contains("应用删除成功"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screen.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, InfoService.get().getRebootCount());
    }

    @Test
    public void systemAppThatStaysTimesOut() throws Exception {
        // Here sourceDir is a non-empty directory rather than a file, and the test expects the
        // package never to count as removed.
        File stays = tmp.newFolder("system", "priv-app", "DMB");
        assertTrue(new File(stays, "base.apk").createNewFile());
        install("com.dmb.activity", stays.getPath());
        DeleteDMBView card = new Screen().card(DeleteDMBView.class);
        Screen.click(card.findViewById(R.id.btDelete));
        // The timeout line must be absent after 6 seconds and present after 7, which pins the
        // limit between the two; the success line never appears.
        idleFor(6);
        assertFalse(Screen.status(card).contains("卸载超时"));
        idleFor(1);
        assertTrue(Screen.status(card).contains("卸载超时"));
        assertFalse(Screen.status(card).contains("应用删除成功"));
    }

    @Test
    public void userAppGoesToUninstallScreenAndRemovalRefreshes() throws Exception {
        // A /data/app path routes the card to the uninstall activity instead of shell commands.
        install("com.dmb.activity", "/data/app/com.dmb.activity-1/base.apk");
        DeleteDMBView card = new Screen().card(DeleteDMBView.class);
        Screen.click(card.findViewById(R.id.btDelete));
        Intent delete = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.dmb.activity"), delete.getData());

        // Removing the package from the shadow and then broadcasting ACTION_PACKAGE_REMOVED mimics
        // the system finishing the uninstall. The card must then end its status with the two lines
        // checked below and hide both the button and the icon.
        shadowOf(app.getPackageManager()).removePackage("com.dmb.activity");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.dmb.activity")));
        Screen.idle();
        String status = Screen.status(card);
        assertTrue(status, status.endsWith("卸载成功\r\n未安装该程序\r\n"));
        assertEquals(View.GONE, card.findViewById(R.id.btDelete).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ivAPPIcon).getVisibility());
    }

    @Test
    public void eBoardCardHandlesItsOwnPackage() {
        install("com.edu.board", "/data/app/com.edu.board-1/base.apk");
        Screen screen = new Screen();
        DeleteEBoardView card = screen.card(DeleteEBoardView.class);
        assertEquals("卸载电子班牌软件", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("本功能用于卸载电子班牌", ((TextView) card.findViewById(R.id.tvHint)).getText().toString());
        assertTrue(Screen.status(card).contains("包名：com.edu.board"));
        // Only com.edu.board is installed, so the DMB card on the same screen shows "未安装该程序": each
        // card looks only at its own package.
        assertTrue(Screen.status(screen.card(DeleteDMBView.class)).contains("未安装该程序"));

        Screen.click(card.findViewById(R.id.btDelete));
        assertEquals(Uri.parse("package:com.edu.board"), shadowOf(app).getNextStartedActivity().getData());
    }
}
