package com.dalsabex.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalsabex.development.tools.R;
import com.dalsabex.main.Screen;
import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.network.InfoNetworkApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class NetStatusViewTest {

    private static NetStatusView detect(String host) throws Exception {
        NetStatusView card = new Screen().card(NetStatusView.class);
        EditText etHost = card.findViewById(R.id.etHost);
        // Polls at most 100 times with 20 ms sleeps (about two seconds), running main-looper work
        // each time. It stops as soon as the field holds text.
        for (int i = 0; i < 100 && etHost.getText().length() == 0; i++) {
            Screen.idle();
            Thread.sleep(20);
        }
        // null keeps the prefilled device address.
        if (host != null) {
            etHost.setText(host);
        }
        Screen.click(card.findViewById(R.id.btDetect));
        return card;
    }

    @Test
    public void pingsThePrefilledDeviceIp() throws Exception {
        NetStatusView card = detect(null);
        assertEquals("127.0.0.1", ((EditText) card.findViewById(R.id.etHost)).getText().toString());
        String status = Screen.await(card, "packet loss");
        assertTrue(status, status.startsWith("正在ping127.0.0.1\r\nPING 127.0.0.1"));
        // Five packets sent and five received, in the summary format of the Linux ping tool.
        assertTrue(status, status.contains("5 packets transmitted, 5 received, 0% packet loss"));
    }

    @Test
    public void malformedHostIsRefused() throws Exception {
        NetStatusView card = detect("abc");
        assertEquals("输入的IP格式有误\r\n", Screen.await(card, "输入的IP格式有误"));
    }

    @Test
    public void noDeviceIpAsksForANetwork() throws Exception {
        EthernetConfig config = InfoNetworkApi.getEthernetConfig();
        // With an empty address the card puts the prompt into the host field itself, and the tap
        // then prints it as the only status line.
        config.setIpAddress("");
        InfoNetworkApi.updateEthernetConfig(config);
        NetStatusView card = detect(null);
        assertEquals("请连接网络后再检测", ((EditText) card.findViewById(R.id.etHost)).getText().toString());
        assertEquals("请连接网络后再检测\r\n", Screen.await(card, "请连接网络后再检测"));
    }
}
