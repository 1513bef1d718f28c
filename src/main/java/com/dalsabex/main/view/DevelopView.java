/*
 * Offers one button that opens the system developer options screen through the Settings action
 * intent and notes the step in the status log; afterViews has nothing to set up.
 */
package com.dalsabex.main.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.development.tools.R;

/**
 * 开发者
 */
public class DevelopView extends BaseRelativeLayout {

    private static final String TAG = "TouchReversView";
    @BindView(R.id.svStatus)
    StatusView svStatus;

    @OnClick(R.id.btOpen)
    void openDevelop() {
        KLog.i();
        // Launched from mContext; the status line is added after startActivity returns.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        mContext.startActivity(intent);
        svStatus.addStatus("打开开发者选项");
    }

    public DevelopView(Context context) {
        super(context);
    }

    @Override
    public void afterViews() {
    }

    @Override
    public int getLayoutResID() {
        return R.layout.develop_menu_view;
    }
}
