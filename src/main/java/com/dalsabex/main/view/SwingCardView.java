/*
 * Reports card swipes. After layout it prompts for an IC card. For each EVENT_CARD_ID message that
 * reaches onEventMain, it appends the card id from msg.data to the status log after the base
 * handling has run. Other events get only the base handling.
 */
package com.dalsabex.main.view;

import android.content.Context;

import butterknife.BindView;

import com.dalsabex.development.tools.R;
import com.dalsabex.main.event.EventConstant;
import com.dalsabex.main.event.EventMessage;

public class SwingCardView extends BaseRelativeLayout {
    private static final String TAG = "SwingCardView";
    @BindView(R.id.svStatus)
    StatusView svStatus;


    public SwingCardView(Context context) {
        super(context);
    }

    @Override
    public void onEventMain(EventMessage msg) {
        super.onEventMain(msg);
        // Any event other than the card id falls through this switch with no output.
        switch (msg.event) {
            // 刷卡事件
            case EventConstant.EVENT_CARD_ID:

                svStatus.addStatus("检测到刷卡事件，ID：" + msg.data);
                break;

        }
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    public void releaseInternal() {

    }

    @Override
    public void afterViews() {
        svStatus.addStatus("请放上IC卡进行检测");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.swing_card_view;
    }
}
