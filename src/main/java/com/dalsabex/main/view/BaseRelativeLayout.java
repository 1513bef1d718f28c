/*
 * Base for the tool panels. Each constructor runs init, which stores the context and creates a
 * Handler that forwards to handleMessage. init then inflates getLayoutResID into this layout,
 * binds ButterKnife fields and calls afterViews. Finally it registers with EventBus if
 * registerEventBus returns true. Because all of this runs inside super(), subclass field
 * initialisers have not run yet when getLayoutResID and afterViews are called. release reverses
 * the registration and then calls releaseInternal.
 */
package com.dalsabex.main.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.main.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRelativeLayout extends RelativeLayout {
    protected static final int MSG_COUNT_TOUCH_REVERT = 0x10001;
    protected static final int MSG_COUNT_REBOOT = 0x10002;
    protected Context mContext;
    protected Handler mHandler;


    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // A Handler built without a Looper attaches to the constructing thread's Looper, so these
        // views must be created on a thread that has one, such as the main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                BaseRelativeLayout.this.handleMessage(msg);
            }
        };
        LayoutInflater.from(context).inflate(getLayoutResID(), this);
        ButterKnife.bind(this);
        afterViews();

        // Registration happens after afterViews, so events posted during afterViews do not reach
        // this view.
        if (registerEventBus())
            EventBus.getDefault().register(this);
    }

    public void handleMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(EventMessage event) {
        KLog.i("event",event.event);
    }


    public void release() {
        if (registerEventBus()) {
            // The isRegistered check means release can run more than once; unregister is attempted
            // only while this view is actually registered.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        releaseInternal();
    }

    protected void releaseInternal() {

    }

    public abstract int getLayoutResID();

    public abstract void afterViews();

    /**
     * Defaults to false; subclasses return true to receive EventMessage posts in onEventMain.
     */
    public boolean registerEventBus() {
        return false;
    }
}
