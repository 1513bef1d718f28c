/*
 * Panel that switches network ADB on or off and reports each step in a StatusView. Each button
 * first records the chosen state in shared preferences under Constant.ADB_OPEN_STATUS, then asks
 * DeviceSettingsManager to send the broadcast, then appends a status line. ADB is opened as soon
 * as the views are bound. Because the panel registers with EventBus, it prints the terminal IP
 * again on every EVENT_IP_REFRESH message.
 */
package com.dalsabex.main.view;

import android.content.Context;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.common.utils.SharePreferenceUtil;
import com.dalsabex.common.utils.StringUtils;
import com.dalsabex.development.tools.R;
import com.dalsabex.main.BaseApplication;
import com.dalsabex.main.Constant;
import com.dalsabex.main.device.DeviceSettingsManager;
import com.dalsabex.main.event.EventConstant;
import com.dalsabex.main.event.EventMessage;

public class ADBItemView extends BaseRelativeLayout {
    private static final String TAG = "ADBItemView";

    @BindView(R.id.svStatus)
    StatusView svStatus;
    @BindView(R.id.btOpenADB)
    Button btOpenADB;


    @OnClick(R.id.btCloseADB)
    void closeADB() {
        SharePreferenceUtil.getInstance().write(Constant.ADB_OPEN_STATUS, false);
        DeviceSettingsManager.getInstance().closeADB();
        svStatus.addStatus("ADB已关闭");
    }

    @OnClick(R.id.btOpenADB)
    void openADB() {
        SharePreferenceUtil.getInstance().write(Constant.ADB_OPEN_STATUS, true);
        DeviceSettingsManager.getInstance().openADB();
        svStatus.addStatus("ADB已打开");
        // The connect hint is shown only when BaseApplication.ipString passes StringUtils.isIP;
        // otherwise the user is asked to connect to a network first.
        if (StringUtils.isIP(BaseApplication.ipString)) {
            svStatus.addStatus("请在PC上输入 adb connect " + BaseApplication.ipString + " 使用ADB");
        } else {
            svStatus.addStatus("请连接网络进行使用ADB");
        }
    }

    public ADBItemView(Context context) {
        super(context);
    }


    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    public void onEventMain(EventMessage event) {
        // Other event codes are ignored. The IP is read from BaseApplication.ipString, not from
        // the event's data.
        if (event.event == EventConstant.EVENT_IP_REFRESH) {
            KLog.i(TAG, "ipString", BaseApplication.ipString);
            svStatus.addStatus("终端IP：" + BaseApplication.ipString);
        }
    }

    @Override
    public void afterViews() {
        if (StringUtils.isIP(BaseApplication.ipString))
            svStatus.addStatus("终端IP：" + BaseApplication.ipString);
        // afterViews runs from the base constructor after ButterKnife.bind, so svStatus is already
        // set, and ADB is opened each time this view is constructed.
        openADB();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.adb_view;
    }
}
