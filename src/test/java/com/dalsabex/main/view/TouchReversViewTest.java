/*
 * Checks TouchReversView, which switches the persist.touch.rotation property between forward and
 * reverse. open builds the card, taps the open button, and asserts the property, the two
 * SharePreferenceUtil entries under Constant keys and a shown dialog. Confirming the dialog keeps
 * reverse. Leaving it lets a countdown, driven here by idleFor on the main looper, set forward
 * again between 8 and 10 seconds. Property values are read back from InfoService.
 */
package com.dalsabex.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dalsabex.common.utils.SharePreferenceUtil;
import com.dalsabex.development.tools.R;
import com.dalsabex.main.Constant;
import com.dalsabex.main.Screen;
import com.hikvision.dmb.system.InfoSystemApi;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.InfoService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class TouchReversViewTest {

    private static TouchReversView open() {
        TouchReversView card = new Screen().card(TouchReversView.class);
        // The status starts with the property's current value, which is forward before anything
        // changes.
        assertEquals("当前触摸属性为：forward\r\n", Screen.status(card));
        Screen.click(card.findViewById(R.id.btOpen));
        assertEquals("reverse", InfoService.get().getProp("persist.touch.rotation"));
        // The defaults are the opposite of the expected values, so a missing entry fails these
        // checks.
        assertTrue(SharePreferenceUtil.getInstance().get(Constant.TOUCH_REVERSE_OPEN_STATUS, false));
        assertEquals("reverse", SharePreferenceUtil.getInstance().get(Constant.TOUCH_REVERSE_STRING, ""));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        return card;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void confirmKeepsReversedTouch() {
        open();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Screen.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Twelve seconds is past the countdown, so a pending revert would already have run; the
        // property and flag still being set show that confirming stopped it.
        idleFor(12);
        assertEquals("reverse", InfoService.get().getProp("persist.touch.rotation"));
        assertTrue(SharePreferenceUtil.getInstance().get(Constant.TOUCH_REVERSE_OPEN_STATUS, false));
    }

    @Test
    public void countdownRunningOutRevertsTouch() {
        TouchReversView card = open();
        // Nothing reverts by 8 seconds, but by 10 the property is forward, the flag false and the
        // dialog closed.
        idleFor(8);
        assertEquals("reverse", InfoService.get().getProp("persist.touch.rotation"));
        idleFor(2);
        assertEquals("forward", InfoService.get().getProp("persist.touch.rotation"));
        assertFalse(SharePreferenceUtil.getInstance().get(Constant.TOUCH_REVERSE_OPEN_STATUS, true));
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        // Each change adds a status line, so the status ends with reverse followed by forward.
        assertTrue(Screen.status(card).endsWith("当前触摸属性为：reverse\r\n当前触摸属性为：forward\r\n"));
    }

    @Test
    public void emptyPropertyDisablesTheButton() {
        // setprop with no value leaves the property empty, as the status check below shows; the
        // card then reports it unsupported and disables the open button.
        InfoSystemApi.execCommand("setprop persist.touch.rotation");
        TouchReversView card = new Screen().card(TouchReversView.class);
        assertEquals("不支持该属性\r\n当前触摸属性为：\r\n", Screen.status(card));
        assertFalse(card.findViewById(R.id.btOpen).isEnabled());
    }
}
