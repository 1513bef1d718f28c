/*
 * Checks PixelDensityView. select builds the card, asserts that the spinner starts at 160, selects
 * the entry whose text equals the wanted density and taps the settings button. The tests then read
 * the pxStatus text, the density InfoDisplayApi reports and InfoService's reboot count.
 */
package com.dalsabex.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.dalsabex.development.tools.R;
import com.dalsabex.main.Screen;
import com.hikvision.dmb.display.InfoDisplayApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.InfoService;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class PixelDensityViewTest {

    private static PixelDensityView select(String density) {
        PixelDensityView card = new Screen().card(PixelDensityView.class);
        Spinner spinner = card.findViewById(R.id.spIPlist);
        assertEquals("160", spinner.getSelectedItem().toString());
        // Scans every entry; if none matches, the selection stays at 160.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(density)) {
                spinner.setSelection(i);
            }
        }
        // Runs pending main-looper work after setSelection and before the tap.
        Screen.idle();
        Screen.click(card.findViewById(R.id.btSettings));
        return card;
    }

    @Test
    public void setsDensityThenRebootsAfterHalfASecond() throws Exception {
        PixelDensityView card = select("240");
        assertTrue(Screen.status(card, R.id.pxStatus).contains("设置像素密度成功,准备重启"));
        assertEquals(240, InfoDisplayApi.getPixelDensity());
        assertEquals(0, InfoService.get().getRebootCount());
        // The reboot follows a real delay rather than a looper post, so the test polls up to 40
        // times at 50 ms (two seconds).
        for (int i = 0; i < 40 && InfoService.get().getRebootCount() == 0; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, InfoService.get().getRebootCount());
    }

    @Test
    public void deviceRefusalPrintsItsErrorCode() throws Exception {
        // The device refuses 480 with code -1. Waiting 700 ms, past the half-second delay, shows
        // that no reboot follows and that the density stays 160.
        PixelDensityView card = select("480");
        assertTrue(Screen.status(card, R.id.pxStatus).contains("设置失败，错误码 -1"));
        Thread.sleep(700);
        assertEquals(0, InfoService.get().getRebootCount());
        assertEquals(160, InfoDisplayApi.getPixelDensity());
    }
}
