/*
 * Shows a menu of debug tools as a five-column grid, one tile per class in mViewClasses, each tile
 * built by reflection. It forwards card reads to EventBus as EVENT_CARD_ID: from an InfoUtilApi
 * swipe callback when that service is available, otherwise from the F9 key through TvManager. Two
 * receivers turn connectivity changes into IP refreshes in BaseApplication and package removals
 * into EVENT_DELETE_APP events. Tapping the root layout finishes the activity, and onDestroy ends
 * the whole process.
 */
package com.dalsabex.main;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.common.utils.StringUtils;
import com.dalsabex.development.tools.R;
import com.dalsabex.main.event.EventConstant;
import com.dalsabex.main.event.EventMessage;
import com.dalsabex.main.view.ADBItemView;
import com.dalsabex.main.view.CapabilityView;
import com.dalsabex.main.view.DeleteDMBView;
import com.dalsabex.main.view.DeleteEBoardView;
import com.dalsabex.main.view.DevelopView;
import com.dalsabex.main.view.IPConflictView;
import com.dalsabex.main.view.NetStatusView;
import com.dalsabex.main.view.PixelDensityView;
import com.dalsabex.main.view.SwingCardView;
import com.dalsabex.main.view.TouchReversView;
import com.hikvision.dmb.SwingCardCallback;
import com.hikvision.dmb.util.InfoUtilApi;
import com.mstar.android.tvapi.common.TvManager;
import com.mstar.android.tvapi.common.exception.TvCommonException;

import java.lang.reflect.Constructor;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";
    private Handler mHandler;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    @BindView(R.id.rootView)
    RelativeLayout mRootView;

    private MenuAdapter mMenuAdapter;

    /**
     * Array order is tile order. Each class needs a public constructor taking a single Context;
     * otherwise binding prints the exception and leaves that tile empty.
     */
    private Class[] mViewClasses = new Class[]{ADBItemView.class, DevelopView.class, DeleteDMBView.class
            , DeleteEBoardView.class, SwingCardView.class, PixelDensityView.class, IPConflictView.class, NetStatusView.class
            , TouchReversView.class, CapabilityView.class};

    /**
     * Kept so onDestroy can unregister the same callback. It stays null when InfoUtilApi is
     * unavailable, and onDestroy checks that same condition before using it.
     */
    private SwingCardCallback.Stub mSwingCardCallback;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @OnClick(R.id.rootView)
    void exit() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mHandler = new Handler();

        mMenuAdapter = new MenuAdapter(mViewClasses, this);
        // Five columns, so the ten classes fill exactly two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mMenuAdapter);

        if (InfoUtilApi.isAvailable()) {
            // Registered only when InfoUtilApi is available; otherwise card reads come from the F9
            // path in onKeyDown.
            mSwingCardCallback = new SwingCardCallback.Stub() {
                @Override
                public void getInfo(String s) throws RemoteException {
                    // Keeps only the text after the last colon. For "uid:12AB", lastIndexOf gives
                    // 3, substring(3) is ":12AB", and the replace leaves "12AB". With no colon,
                    // lastIndexOf returns -1 and substring throws.
                    int index = s.lastIndexOf(":");
                    String resultStr = s.substring(index);
                    resultStr = resultStr.replace(":", "");

                    KLog.i(TAG, "s", s, "resultStr", resultStr);
                    EventBus.getDefault().post(new EventMessage(EventConstant.EVENT_CARD_ID, resultStr));
                }
            };
            InfoUtilApi.swingCard(mSwingCardCallback);
        }
        tvVersion.setText("版本信息：1.0 build 190704135548");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mBroadcastReceiver, intentFilter);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // ACTION_PACKAGE_REMOVED intents carry a package: URI, so without this data scheme the
        // filter would match none of them.
        intentFilter1.addDataScheme("package");
        registerReceiver(mUninstallReceiver, intentFilter1);
    }

    private BroadcastReceiver mUninstallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            KLog.i(intent.getAction());
            if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                // For a package: URI, the scheme-specific part is the bare package name.
                String packageName = intent.getData().getSchemeSpecificPart();
                EventBus.getDefault().post(new EventMessage(EventConstant.EVENT_DELETE_APP, packageName));
                KLog.i(TAG);
            }
        }
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            KLog.i(intent.getAction());

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                KLog.i(TAG, ConnectivityManager.CONNECTIVITY_ACTION);

                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // A missing service, no active network or a network that is not connected does
                // nothing. Only a connected network triggers a new IP lookup, which then posts
                // EVENT_IP_REFRESH.
                if (cm == null ||
                        cm.getActiveNetworkInfo() == null
                        || !cm.getActiveNetworkInfo().isConnected()) {
                } else {
                    BaseApplication.getInstance().refreshIP();
                }
            }
        }
    };

    /**
     * Fades the given view in linearly from alpha 0 to 1 over one second, with no repeats.
     */
    private void insertAttendanceByValueAnimator(final View insertView) {
        insertView.setAlpha(0);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(1000);// 动画时长
        anim.setRepeatCount(0);
        anim.setTarget(insertView);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前动画的进度值，浮点型，0-1之间
                float currentValue = (float) animation.getAnimatedValue();
                insertView.setAlpha(currentValue);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The start and end listeners pin alpha to exactly 0 and 1, so the view ends fully
                // opaque even if the last update frame reported slightly less.
                insertView.setAlpha(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                insertView.setAlpha(1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // F9 is the card source only where the swipe callback is unavailable; the key event still
        // goes to super in every case.
        if (keyCode == KeyEvent.KEYCODE_F9) {
            if (!InfoUtilApi.isAvailable()) {
                String data = getCardInfo();
                KLog.i(TAG, "cardInfo", data);
                EventBus.getDefault().post(new EventMessage(EventConstant.EVENT_CARD_ID, data));
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public String getCardInfo() {
        String str = null;
        String resultStr = null;
        try {
            // The command is set first and its reply is read back second.
            TvManager.getInstance().setTvosInterfaceCommand("GetCardUid");
            str = TvManager.getInstance().getTvosInterfaceCommand();

            // An empty reply, or a TvManager exception, leaves resultStr null, so callers and
            // EventBus subscribers can receive null. Otherwise the same after-last-colon trim as
            // the swipe callback applies.
            if (StringUtils.isEmpty(str)) {
            } else {
                int index = str.lastIndexOf(":");
                resultStr = str.substring(index);
                resultStr = resultStr.replace(":", "");
                KLog.i(TAG, "str", str, "resultStr", resultStr);
            }
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return resultStr;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (InfoUtilApi.isAvailable()) {
            InfoUtilApi.unregisterSwingCard(mSwingCardCallback);
        }
        // These unregister calls pair with the registrations in onCreate; unregistering a receiver
        // that is not registered throws.
        unregisterReceiver(mUninstallReceiver);
        unregisterReceiver(mBroadcastReceiver);
        mHandler.removeCallbacksAndMessages(null);

        // Kills the process after cleanup, so static state such as BaseApplication.ipString does
        // not survive into the next launch.
        System.exit(0);
    }

    /**
     * Turns each class in the array into a grid tile: the item layout supplies a container, and
     * binding constructs an instance of the class at that position and adds it to the container.
     */
    public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
        private LayoutInflater mInflater;
        private Class[] mViewClasses;
        private Context mContext;


        public MenuAdapter(Class[] viewClasses, Context context) {
            mInflater = LayoutInflater.from(context);
            this.mViewClasses = viewClasses;
            mContext = context;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.menu_item, parent, false);
            Holder viewHolder = new Holder(view);
            // Looked up once per holder so that binding can add the tool view into it directly.
            viewHolder.rootItemView = view.findViewById(R.id.rootItemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            try {
                long time = SystemClock.elapsedRealtime();
                KLog.i("build " + mViewClasses[position].getSimpleName() + " start");

                // getConstructor finds only a public constructor whose single parameter is
                // Context. Any failure, including a constructor that throws, is caught below.
                Constructor<?> constructor = mViewClasses[position].getConstructor(Context.class);
                View view = (View) constructor.newInstance(mContext);
                holder.rootItemView.addView(view);

                // Logs construction time in elapsed-realtime milliseconds.
                KLog.i(TAG, "build " + mViewClasses[position].getSimpleName() + "end", "use time " + (SystemClock.elapsedRealtime() - time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // A null array gives an empty grid instead of a NullPointerException.
            return mViewClasses == null ? 0 : mViewClasses.length;
        }

        public class Holder extends RecyclerView.ViewHolder {
            private ViewGroup rootItemView;

            public Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
