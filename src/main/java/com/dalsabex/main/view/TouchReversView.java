/*
 * Flips the device's touch orientation, with a countdown that restores it unless the user
 * confirms. openReverse writes the opposite of mOriginTouch through DeviceSettingsManager and
 * preferences, shows a dialog that cannot be cancelled, and starts a countdown on mHandler.
 * handleMessage decrements mCountTime once per tick, and at zero it dismisses the dialog and
 * revertTouch restores mOriginTouch. Confirming stops the countdown and takes the newly written
 * value from preferences as mOriginTouch, so the next open flips from that value.
 */
package com.dalsabex.main.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Message;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.common.utils.SharePreferenceUtil;
import com.dalsabex.common.utils.StringUtils;
import com.dalsabex.development.tools.R;
import com.dalsabex.main.Constant;
import com.dalsabex.main.device.DeviceSettingsManager;

/**
 * 触摸反转
 */
public class TouchReversView extends BaseRelativeLayout {
    private final static String TAG = "TouchReversView";

    // 倒计时恢复触摸属性的消息
    private static final int MSG_REVERT_TOUCH = MSG_COUNT_TOUCH_REVERT;

    @BindView(R.id.svStatus)
    StatusView svStatus;
    @BindView(R.id.btOpen)
    Button btOpen;

    private int mCountTime;
    private AlertDialog mAlertDialog;
    private String mOriginTouch;

    @OnClick(R.id.btOpen)
    void openReverse() {
        KLog.i();
        // The counter is reset on every open, before the first tick is sent.
        mCountTime = 10;
        oppositeTouch();
        // The dialog is built once and reused. handleMessage rewrites its message each tick.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .setMessage("请点击确定以生效，否则" + mCountTime + "秒后将恢复触摸反转")
                    .setPositiveButton("确定使用触摸反转", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            KLog.i(TAG, "confirm opposite");
                            mHandler.removeMessages(MSG_REVERT_TOUCH);
                            mAlertDialog.dismiss();
                            // After confirmation, the flipped value becomes the baseline for later
                            // reverts and flips.
                            mOriginTouch = SharePreferenceUtil.getInstance().get(Constant.TOUCH_REVERSE_STRING, "");
                        }
                    }).create();
            mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mAlertDialog.show();
        // The first tick is sent without delay and drops the count from 10 to 9 at once. Later
        // ticks follow every 1000 ms, so the count reaches 0 about nine seconds after the click.
        mHandler.sendEmptyMessage(MSG_REVERT_TOUCH);
    }

    private void revertTouch() {
        KLog.i(TAG, "revertTouch");
        DeviceSettingsManager.getInstance().setTouch(mOriginTouch);
        SharePreferenceUtil.getInstance().write(Constant.TOUCH_REVERSE_OPEN_STATUS, false);
        svStatus.addStatus("当前触摸属性为：" + mOriginTouch);
    }

    public void oppositeTouch() {
        KLog.i(TAG, "oppositeTouch");
        String touch = "";
        // Only "reverse" and "forward" are flipped. Any other value, including null, leaves touch
        // as the empty string, which is still written and logged.
        if ("reverse".equals(mOriginTouch)) {
            touch = "forward";
        } else if ("forward".equals(mOriginTouch)) {
            touch = "reverse";
        }
        DeviceSettingsManager.getInstance().setTouch(touch);
        SharePreferenceUtil.getInstance().write(Constant.TOUCH_REVERSE_OPEN_STATUS, true);
        SharePreferenceUtil.getInstance().write(Constant.TOUCH_REVERSE_STRING, touch);
        svStatus.addStatus("当前触摸属性为：" + touch);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_REVERT_TOUCH) {
            // Pending ticks are cleared before rescheduling, so repeated opens keep a single
            // countdown chain.
            mHandler.removeMessages(MSG_REVERT_TOUCH);
            mCountTime--;
            if (mCountTime <= 0) {
                mAlertDialog.dismiss();
                revertTouch();
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_REVERT_TOUCH, 1000);
                mAlertDialog.setMessage("请点击确定以生效，否则" + mCountTime + "秒后将恢复触摸反转");
            }
        }
    }

    public TouchReversView(Context context) {
        super(context);
    }

    @Override
    public void afterViews() {
        // The value read here is the baseline that openReverse flips and revertTouch restores.
        mOriginTouch = DeviceSettingsManager.getInstance().getTouch();
        // An empty value disables the button, but the line below still logs it.
        if (StringUtils.isEmpty(mOriginTouch)) {
            svStatus.addStatus("不支持该属性");
            btOpen.setEnabled(false);
        }
        svStatus.addStatus("当前触摸属性为：" + mOriginTouch);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.touch_reverse_item;
    }
}
