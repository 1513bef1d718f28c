/*
 * Panel that copies the capability file Infocapset.xml between the fixed local path XPATH and the
 * root of each USB path reported by DeviceSettingsManager. Push copies from every USB root into
 * XPATH, creating /secret/hikparam first. Pull copies XPATH onto every USB root. Each USB path
 * produces one status line, and a null or empty list produces a single failure line. copyFile
 * reports its outcome as a boolean and does not let exceptions escape.
 */
package com.dalsabex.main.view;

import android.content.Context;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsabex.development.tools.R;
import com.dalsabex.main.device.DeviceSettingsManager;
import com.dalsabex.main.event.EventMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class CapabilityView extends BaseRelativeLayout {
    private static final String TAG ="CapabilityView";
    public static final String XPATH="/secret/hikparam/Infocapset.xml";
    private static String mCapabilityPath=null;
    /**
     * Used to join a USB root and the file name, for example "/mnt/usb" + "/" + "Infocapset.xml".
     */
    private static final String SEPARATOR= File.separator;
    @BindView(R.id.svStatus)
    StatusView svStatus;
    @BindView(R.id.btPushCapability)
    Button  btPushCapability;
    @BindView(R.id.btPullCapability)
    Button  btPullCapability;

    @OnClick(R.id.btPushCapability)
    void PushCapability() {
        boolean isCopyFinish;
        List<String> usbPath = DeviceSettingsManager.getInstance().getUsbPath();
        File file =new File("/secret/hikparam");
        // The mkdirs result is not checked; if the directory is missing, the output stream in
        // copyFile throws and the push shows the same message as a missing USB file.
        file.mkdirs();
        if(usbPath != null && usbPath.size()>0){
            // With two USB paths, both are copied in turn into the same XPATH, so the last
            // successful copy is what remains, and two status lines appear.
            for (String p : usbPath) {
                isCopyFinish= copyFile(p+SEPARATOR+"Infocapset.xml", XPATH);
                if(isCopyFinish){
                    svStatus.addStatus("能力集导入成功");

                }else{
                    svStatus.addStatus("U盘能力集文件不存在或格式有误");

                }

            }
        }else {
            svStatus.addStatus(("获取U盘路径失败"));
        }

    }

    @OnClick(R.id.btPullCapability)
    void PullCapability() {
        boolean isCopyFinish;
        List<String> usbPath = DeviceSettingsManager.getInstance().getUsbPath();
        if(usbPath != null && usbPath.size()>0){
            for (String p : usbPath) {
                Log.d(TAG,"usbPath_p= "+p+SEPARATOR+"Infocapset.xml");
                // Pull writes to every USB root. A false result means XPATH is absent or the open,
                // read or write on that root failed.
                isCopyFinish= copyFile(XPATH,p+SEPARATOR+"Infocapset.xml");
                if(isCopyFinish){
                    svStatus.addStatus("能力集导出成功");

                }else{
                    svStatus.addStatus("本地能力集文件不存在");

                }

            }
        }else {
            svStatus.addStatus(("获取U盘路径失败"));
        }

    }

    public CapabilityView(Context context) {
        super(context);
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    /**
     * Registered with EventBus, but this override drops every message, including the base class's
     * log line.
     */
    @Override
    public void onEventMain(EventMessage event) {

    }

    @Override
    public void afterViews() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.capability_view;
    }

    /**
     * 复制单个文件
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    public boolean copyFile(String oldPath, String newPath) {
        // Returns false when the source does not exist and true only after the whole file is
        // copied. Any exception from opening, reading or writing is caught and also gives false.
        // The destination is created, or truncated if it already exists.
        try {
            boolean bRet= false;
            int byteread = 0; // 读取的字节数
            File oldfile=new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                // Both streams close even when a read or write fails.
                try (FileInputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    // read returns -1 at end of file. Only byteread bytes are written because the
                    // last read may fill just part of the buffer; a 3000-byte file is copied as
                    // 1444, 1444 and 112 bytes.
                    while ((byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                    fs.flush();
                }
                // Reached only after try-with-resources has closed both streams without an
                // exception.
                bRet= true;

            }
            return bRet;
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
