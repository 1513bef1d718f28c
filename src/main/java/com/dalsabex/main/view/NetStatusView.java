/*
 * Pings a host typed by the user and shows the result. afterViews reads the device's Ethernet
 * address off the main thread and pre-fills the host field with it, or with the not-connected
 * message. On a tap, the worker checks that the device has a valid IP and that the entered host is
 * valid, runs ShellUtil.ping and posts its returned text to the StatusView. Each tap starts a
 * fresh subscription, with no guard against overlap.
 */
package com.dalsabex.main.view;

import android.content.Context;
import android.widget.EditText;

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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络状态检测
 */
public class NetStatusView extends BaseRelativeLayout {
    private static final String TAG = "IPConflictView";
    @BindView(R.id.svStatus)
    StatusView svStatus;

    @BindView(R.id.etHost)
    EditText etHost;

    /**
     * Refreshed by each worker run; only read within that run.
     */
    private EthernetConfig mEthernetConfig;
    private String mOriginIp;

    @OnClick(R.id.btDetect)
    void detect() {
        KLog.i();
        // Read on the main thread; the ping gets the same text that was checked.
        final String host = etHost.getText().toString();
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                mEthernetConfig = DeviceSettingsManager.getInstance().getEthernetConfig();
                KLog.i();
                mOriginIp = mEthernetConfig.getIpAddress();
                boolean hasIp = StringUtils.isIP(mOriginIp);
                if (hasIp) {
                    // The device's own address is checked before the input, so without a network
                    // the input is never examined; the pre-filled not-connected text would fail
                    // this check anyway.
                    if (StringUtils.isIP(host)) {
                        e.onNext("正在ping" + host);
                        // The ping output string is shown as returned, whatever its content.
                        String result = ShellUtil.ping(host);
                        e.onNext(result);
                    } else {
                        e.onNext("输入的IP格式有误");
                    }
                } else {
                    e.onNext("请连接网络后再检测");
                }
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
            }

            @Override
            public void onError(Throwable e) {
                KLog.e(TAG, "o", e);
                e.printStackTrace();
                svStatus.addStatus("发生错误" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
        // The ping runs on an IO thread, and messages reach the StatusView on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public NetStatusView(Context context) {
        super(context);
    }

    @Override
    public void afterViews() {
        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                mEthernetConfig = DeviceSettingsManager.getInstance().getEthernetConfig();
                KLog.i();
                mOriginIp = mEthernetConfig.getIpAddress();
                boolean hasIp = StringUtils.isIP(mOriginIp);
                if (hasIp) {
                    e.onNext(mOriginIp);
                } else {
                    e.onNext("请连接网络后再检测");
                }
            }
        });
        // Only a value consumer is given; the field is filled once, on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        etHost.setText(s);
                    }
                });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.net_status_view;
    }
}
