/*
 * Reuses DeleteDMBView for a different package: afterViews sets another title, hint and package
 * name, then runs the same lookup. Uninstalling, polling, the reboot dialog and event handling are
 * all inherited unchanged.
 */
package com.dalsabex.main.view;

import android.content.Context;

import com.dalsabex.development.tools.R;

/**
 * 卸载电子班牌软件
 */
public class DeleteEBoardView extends DeleteDMBView {

    private static final String TAG = "DeleteEBoardView";

    public DeleteEBoardView(Context context) {
        super(context);
    }

    @Override
    public void afterViews() {
        tvTitle.setText("卸载电子班牌软件");
        tvHint.setText("本功能用于卸载电子班牌");

        //APP信息
        mPackageName = "com.edu.board";
        refreshAPPInfo(mPackageName, ivAPPIcon, btDelete);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.delete_app;
    }
}
