/*
 * Checks whether the device's current Ethernet address is also held by another host. On a tap, the
 * worker reads the config and, if the address is a valid IP, scans the same prefix from .250 down
 * to .1 for an address that does not answer. It switches the device to that address, waits one
 * second and pings the original. A reply means a conflict and a keep-or-revert dialog; no reply
 * restores the original settings. Progress strings flow to the StatusView on the main thread, and
 * the fields below are written by the worker and read later by the dialog callbacks.
 */
package com.dalsabex.main.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.common.utils.ShellUtil;
import com.dalsabex.common.utils.StringUtils;
import com.dalsabex.development.tools.R;
import com.dalsabex.main.device.DeviceSettingsManager;
import com.hikvision.dmb.EthernetConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * IP 冲突
 */
public class IPConflictView extends BaseRelativeLayout {
    private static final String TAG = "IPConflictView";
    @BindView(R.id.svStatus)
    StatusView svStatus;

    /**
     * Config, original address, replacement address and original DHCP value survive the worker run
     * so the dialog's revert button can restore them.
     */
    private EthernetConfig mEthernetConfig;
    private String mOriginIp;
    private String mNewIP;
    private int mOriginDHCP;
    private AlertDialog mAlertDialog;
    /** Set on the main thread while a probe runs; a tap meanwhile starts no second probe. */
    private boolean mDetecting;

    @OnClick(R.id.btDetect)
    void detect() {
        KLog.i();
        if (mDetecting) {
            return;
        }
        // Cleared in onComplete or onError, both delivered on the main thread.
        mDetecting = true;
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                mEthernetConfig = DeviceSettingsManager.getInstance().getEthernetConfig();
                KLog.i();
                mOriginIp = mEthernetConfig.getIpAddress();
                boolean hasIp = StringUtils.isIP(mOriginIp);
                if (hasIp) {
                    mNewIP = "";
                    String preIP = mOriginIp.substring(0,
                            mOriginIp.lastIndexOf(".") + 1);
                    for (int i = 250; i >= 1; i--) {
                        mNewIP = preIP + i;
                        e.onNext("正在检测" + mNewIP + "是否可用");
                        boolean used = ShellUtil.isIPUsed(mNewIP);
                        KLog.i(TAG, "mNewIP", mNewIP, "used", used);
                        // Stops at the first candidate that does not answer; if every candidate
                        // answers, mNewIP keeps the last one tried, preIP plus "1".
                        if (!used) {
                            e.onNext(mNewIP + "可用");
                            break;
                        }
                    }
                    mOriginDHCP = mEthernetConfig.getDhcp();
                    KLog.i(TAG, "mOriginDHCP", mOriginDHCP);
                    mEthernetConfig.setIpAddress(mNewIP);
                    // A DHCP value of 0 is changed to 1 before the new address is applied; the
                    // original is held in mOriginDHCP for any revert.
                    if (mOriginDHCP == 0) {
                        mEthernetConfig.setDhcp(1);
                    }
                    KLog.i(TAG, "set ip to", mNewIP);
                    e.onNext("设置IP为" + mNewIP);
                    DeviceSettingsManager.getInstance().updateDevInfo(mEthernetConfig);
                    Thread.sleep(1000);
                    // The device has moved off mOriginIp by now, so any reply to this ping comes
                    // from another host, which is what the code reports as a conflict.
                    e.onNext("使用ping测试" + mOriginIp + "是否可用");
                    boolean originUsed = ShellUtil.isIPUsed(mOriginIp);
                    if (originUsed) {
                        // This exact string opens the dialog in onNext, which compares by equals,
                        // so both must change together.
                        e.onNext("IP冲突");
                    } else {
                        e.onNext("IP无冲突，还原IP为" + mOriginIp);
                        // DHCP value and address are both reset on the config before one
                        // updateDevInfo call applies them.
                        mEthernetConfig.setDhcp(mOriginDHCP);
                        mEthernetConfig.setIpAddress(mOriginIp);
                        KLog.i(TAG, "revert IP, mOriginIp", mOriginIp);
                        DeviceSettingsManager.getInstance().updateDevInfo(mEthernetConfig);
                    }
                } else {
                    e.onNext("请连接网络后再检测");
                }
                // An exception thrown above skips this; Observable.create then routes it to
                // onError, which also clears mDetecting.
                e.onComplete();
            }
        });
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String o) {
                KLog.i(TAG, "o", o);
                svStatus.addStatus(o);
                if ("IP冲突".equals(o)) {
                    // Built once and reused on later conflicts; the message names each
                    // conflict's new address.
                    if (mAlertDialog == null) {
                        mAlertDialog = new AlertDialog.Builder(mContext)
                                .setMessage("检测到IP冲突，是否保留IP为" + mNewIP + "？")
                                .setPositiveButton("保留", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mAlertDialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Reverts with the values saved by the last probe, on the main thread
                            // where dialog callbacks run.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                svStatus.addStatus("还原IP为" + mOriginIp);
                                mEthernetConfig.setDhcp(mOriginDHCP);
                                mEthernetConfig.setIpAddress(mOriginIp);
                                KLog.i(TAG, "revert IP, mOriginIp", mOriginIp);
                                DeviceSettingsManager.getInstance().updateDevInfo(mEthernetConfig);
                            }
                        }).create();
                    }
                    mAlertDialog.setMessage("检测到IP冲突，是否保留IP为" + mNewIP + "？");
                    mAlertDialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(TAG, "o", e);
                e.printStackTrace();
                svStatus.addStatus("发生错误" + e.getMessage());
                mDetecting = false;
            }

            @Override
            public void onComplete() {
                mDetecting = false;
            }
        };
        // Pings and config updates run on an IO thread; results are observed on the main thread,
        // where the StatusView and dialog are touched.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public IPConflictView(Context context) {
        super(context);
    }

    @Override
    public void afterViews() {
    }

    @Override
    public int getLayoutResID() {
        return R.layout.ip_conflict_detect_view;
    }
}
