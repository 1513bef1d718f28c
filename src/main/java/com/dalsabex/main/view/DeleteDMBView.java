/*
 * Shows whether one fixed package is installed and lets the user remove it. afterViews stores the
 * package name and calls refreshAPPInfo, which looks the package up in PackageManager. It logs the
 * label, package name and source path to the StatusView, and points the delete button at
 * uninstallAPK. A failed lookup hides the icon and button instead. A package whose path contains
 * "system/" is stopped and its file deleted by shell commands, after which handleMessage polls for
 * the file and offers a reboot; any other package goes to the system uninstall screen, and a
 * matching EVENT_DELETE_APP event repeats the lookup.
 */
package com.dalsabex.main.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.development.tools.R;
import com.dalsabex.main.device.DeviceSettingsManager;
import com.dalsabex.main.event.EventConstant;
import com.dalsabex.main.event.EventMessage;

import java.io.File;

/**
 * 卸载信息发布软件
 */
public class DeleteDMBView extends BaseRelativeLayout {

    private static final String TAG = "DeleteDMBView";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.ivAPPIcon)
    ImageView ivAPPIcon;
    @BindView(R.id.btDelete)
    Button btDelete;
    @BindView(R.id.svStatus)
    StatusView svStatus;
    /**
     * Package under management. afterViews sets it before the first refresh, and onEventMain calls
     * equals on it, so it must be set before any event is handled.
     */
    protected String mPackageName;

    @Override
    public void onEventMain(EventMessage eventMessage) {
        // Only EVENT_DELETE_APP is handled, and only when its data equals the package shown here. On a
        // match the package is looked up again, so the icon and button hide once it is gone.
        if (eventMessage.event == EventConstant.EVENT_DELETE_APP) {
            if (mPackageName.equals(eventMessage.data)) {
                svStatus.addStatus("卸载成功");
                refreshAPPInfo(mPackageName, ivAPPIcon, btDelete);
            }
        }
    }

    /**
     * 刷新当前APP信息
     */
    void refreshAPPInfo(String packageName, ImageView appIcon, Button btDelete) {
        KLog.i(TAG, "packageName", packageName);
        // Stays false when getPackageInfo throws NameNotFoundException, because the assignment
        // below runs only after that call returns.
        boolean exist = false;
        PackageManager pm = mContext.getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            exist = true;
            ApplicationInfo ai = pInfo.applicationInfo;
            String appName = (String) ai.loadLabel(pm);
            Drawable appIconDraw = ai.loadIcon(pm);
            // Final so the click listener below can capture this lookup's path.
            final String appPath = ai.sourceDir;

            appIcon.setImageDrawable(appIconDraw);
            svStatus.addStatus(
                    "发现已安装程序");
            svStatus.addStatus(
                    "APP名称：" + appName
                            + "\r\n" + "包名：" + packageName
                            + "\r\n" + "路径：" + appPath
                            + "\r\n");
            // Each successful refresh installs a new listener in place of the old one, so a tap
            // always uses the path from the latest lookup.
            btDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    uninstallAPK(appPath, packageName);
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            KLog.i("Package:" + packageName + " not exist");
        }
        // Decided after the try so found and missing packages pass through one place; a missing
        // package hides the button, which leaves any earlier listener unreachable.
        if (exist) {
            btDelete.setVisibility(VISIBLE);
            appIcon.setVisibility(VISIBLE);
        } else {
            btDelete.setVisibility(GONE);
            appIcon.setVisibility(GONE);
            svStatus.addStatus("未安装该程序");
        }
    }

    /**
     * 卸载目标应用
     */
    private void uninstallAPK(String path, String packageName) {
        KLog.i(TAG, "path", path);
        // Chooses by source path: "/system/app/X/X.apk" takes the shell route below, while
        // "/data/app/X/base.apk" has no "system/" and goes to the system uninstall screen.
        if (path.contains("system/")) {
            svStatus.addStatus("正在卸载内置应用，路径为" + path);
            // The broadcast, with its extra "mode" set to false, goes out before the process is
            // killed and the file removed.
            Intent intent = new Intent("com.hikvision.eboard.PROTECTED_THREAD");
            intent.putExtra("mode", false);
            mContext.sendBroadcast(intent);
            DeviceSettingsManager.getInstance().execCommand("busybox killall " + packageName);
            DeviceSettingsManager.getInstance().execCommand("pkill " + packageName);

            // Remounts /system ahead of the rm. No command result is read here; success is judged
            // only by whether the file disappears, which the polling below checks.
            DeviceSettingsManager.getInstance().execCommand("mount -o remount /system");
            DeviceSettingsManager.getInstance().execCommand("rm " + path);
            // poll once a second until the file is gone or the retries run out
            Message msg = mHandler.obtainMessage(MSG_COUNT_REBOOT);
            // Countdown start: messages carry 5, 4, 3, 2, 1 and 0, so the file is checked up to
            // six times over about six seconds, and a seventh message carrying -1 reports the
            // timeout.
            msg.arg1 = 5;
            msg.obj = path;
            mHandler.sendMessageDelayed(msg, 1000L);
        } else {
            svStatus.addStatus("正在卸载内置应用，路径为" + path);
            // The result of the system screen is not watched here; the view updates only when
            // onEventMain receives EVENT_DELETE_APP for this package.
            Uri packageURI = Uri.parse("package:" + packageName);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
            uninstallIntent.setData(packageURI);
            mContext.startActivity(uninstallIntent);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_COUNT_REBOOT: {
                // Clearing pending countdown messages first keeps a single polling chain alive
                // even if the delete button was tapped twice.
                mHandler.removeMessages(MSG_COUNT_REBOOT);
                if (msg.arg1 < 0) {
                    svStatus.addStatus("卸载超时");
                    mHandler.removeMessages(MSG_COUNT_REBOOT);
                } else if (new File((String) msg.obj).exists()) {
                    Message msgDelay = mHandler.obtainMessage(MSG_COUNT_REBOOT);
                    msgDelay.arg1 = msg.arg1 - 1;
                    msgDelay.obj = msg.obj;
                    mHandler.sendMessageDelayed(msgDelay, 1000L);
                } else {
                    svStatus.addStatus("应用删除成功");
                    mHandler.removeMessages(MSG_COUNT_REBOOT);
                    // The reboot dialog is built on the first successful deletion and reused
                    // afterwards.
                    if (mAlertDialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        // Not cancelable, so only the two buttons close it: the first reboots
                        // through DeviceSettingsManager, and the second just dismisses.
                        mAlertDialog = builder.setMessage("需要重启系统才能完成卸载")
                                .setCancelable(false)
                                .setPositiveButton("立即重启", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mAlertDialog.dismiss();
                                        DeviceSettingsManager.getInstance().rebootSystem();
                                    }
                                }).setNegativeButton("稍后", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mAlertDialog.dismiss();
                                    }
                                }).create();
                        // Runs once, right after create and before the first show.
                        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    }
                    mAlertDialog.show();
                }
                break;
            }
            default:
                break;
        }
    }

    private AlertDialog mAlertDialog;

    public DeleteDMBView(Context context) {
        super(context);
    }

    @Override
    public void afterViews() {
        tvTitle.setText("卸载信息发布软件");
        tvHint.setText("本功能用于卸载信息发布");

        //APP信息
        mPackageName = "com.dmb.activity";
        // Initial lookup, so the icon, button and status log reflect the package as found when the
        // view is set up.
        refreshAPPInfo(mPackageName, ivAPPIcon, btDelete);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.delete_app;
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    public void releaseInternal() {
    }

}
