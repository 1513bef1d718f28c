/*
 * Checks the capability card's import from and export to a USB drive, and its messages for missing
 * files and for no drive. The drive is a temporary folder named in the device.usb system property.
 * The local file is CapabilityView.XPATH; it and the property are removed after each test. Each
 * button tap adds one line ending in \r\n to the status.
 */
package com.dalsabex.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsabex.development.tools.R;
import com.dalsabex.main.Screen;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class CapabilityViewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final File local = new File(CapabilityView.XPATH);

    @After
    public void cleanUp() {
        // Cleared so that a later test runs with no drive path; noUsbDriveIsReported needs the
        // property to be absent.
        System.clearProperty("device.usb");
        local.delete();
    }

    @Test
    public void importsFromUsbAndExportsBack() throws Exception {
        File usb = tmp.newFolder("usb");
        System.setProperty("device.usb", usb.getPath());
        // Infocapset.xml is the file name the card imports from the drive and exports back to.
        Files.write(new File(usb, "Infocapset.xml").toPath(), "<capset v=\"1\"/>".getBytes(StandardCharsets.UTF_8));
        CapabilityView card = new Screen().card(CapabilityView.class);

        Screen.click(card.findViewById(R.id.btPushCapability));
        assertEquals("<capset v=\"1\"/>", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));
        // Changing the local file shows that export copies the current local contents, not the
        // earlier import.
        Files.write(local.toPath(), "<capset v=\"2\"/>".getBytes(StandardCharsets.UTF_8));
        Screen.click(card.findViewById(R.id.btPullCapability));
        assertEquals("<capset v=\"2\"/>", new String(Files.readAllBytes(new File(usb, "Infocapset.xml").toPath()), StandardCharsets.UTF_8));
        assertEquals("能力集导入成功\r\n能力集导出成功\r\n", Screen.status(card));
    }

    @Test
    public void missingFilesAreReported() throws Exception {
        System.setProperty("device.usb", tmp.newFolder("usb").getPath());
        // Removes any local file so that export reports it as missing.
        local.delete();
        CapabilityView card = new Screen().card(CapabilityView.class);
        Screen.click(card.findViewById(R.id.btPushCapability));
        Screen.click(card.findViewById(R.id.btPullCapability));
        assertEquals("U盘能力集文件不存在或格式有误\r\n本地能力集文件不存在\r\n", Screen.status(card));
    }

    @Test
    public void noUsbDriveIsReported() {
        // With no device.usb property set, both buttons report that the drive path could not be
        // found.
        CapabilityView card = new Screen().card(CapabilityView.class);
        Screen.click(card.findViewById(R.id.btPushCapability));
        Screen.click(card.findViewById(R.id.btPullCapability));
        assertEquals("获取U盘路径失败\r\n获取U盘路径失败\r\n", Screen.status(card));
    }
}
