/*
 * A scrolling text log used by the other views. setStatus replaces the text, and addStatus appends
 * a line. Both then scroll to the bottom so the newest text stays visible.
 */
package com.dalsabex.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsabex.development.tools.R;

public class StatusView extends BaseRelativeLayout {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.svHint)
    ScrollView svHint;


    @Override
    public void afterViews() {

    }

    public void setStatus(String status) {
        tvStatus.setText(status);
        svHint.fullScroll(ScrollView.FOCUS_DOWN);
    }

    public void addStatus(String status) {

        // Each message ends with a CRLF, so every addStatus call starts on a new line.
        tvStatus.append(status + "\r\n");
        svHint.fullScroll(ScrollView.FOCUS_DOWN);
    }

    public StatusView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    @Override
    public int getLayoutResID() {
        return R.layout.status_view;
    }

}
