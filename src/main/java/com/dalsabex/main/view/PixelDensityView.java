/*
 * A screen for picking a display pixel density from a fixed string array and applying it.
 * afterViews fills the spinner, preselects the entry that matches the density the display reports,
 * and records later selections in mIndex. setPixel reads the entry at mIndex, passes it as an
 * integer to InfoDisplayApi, and on a zero result logs success and reboots the device from a pool
 * thread. Any other result is shown as an error code.
 */
package com.dalsabex.main.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsabex.common.utils.KLog;
import com.dalsabex.common.utils.ThreadPoolUtil;
import com.dalsabex.development.tools.R;
import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.dmb.system.InfoSystemApi;

public class PixelDensityView extends BaseRelativeLayout {

    private static final String TAG = "PixelDensityView";
    @BindView(R.id.pxStatus)
    StatusView svStatus;
    @BindView(R.id.spIPlist)
    Spinner spIPlist;
    private ArrayAdapter arrayAdapter;
    private int mIndex = 0;

    @OnClick(R.id.btSettings)
    void setPixel() {
        KLog.i();
        // The selected entry text must parse as an int, or parseInt throws before any setting is
        // made.
        String pixel_density = arrayAdapter.getItem(mIndex).toString();
        int ret = InfoDisplayApi.setPixelDensity(Integer.parseInt(pixel_density));
        // Only a return of 0 counts as success; any other value is printed as the error code.
        if (ret == 0) {
            svStatus.addStatus("设置像素密度成功,准备重启");
            // The pause and reboot run on a pool thread, so the click handler returns at once and
            // the UI thread never sleeps.
            ThreadPoolUtil.getInstance().exe(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.currentThread().sleep(500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    InfoSystemApi.reboot();
                }
            });
        } else {
            svStatus.addStatus("设置失败，错误码 " + ret);
        }

    }

    @Override
    public void afterViews() {
        relevanceSpinner();
        spIPlist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // This index is the only link between the spinner and setPixel.
                mIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.pixel_density_view;
    }

    public PixelDensityView(Context context) {
        super(context);
    }
    private void relevanceSpinner()
    {
        //实例化adapter
        arrayAdapter = ArrayAdapter.createFromResource(mContext, R.array.pixelArray, R.layout.spinner_item);
        //绑定adapter
        spIPlist.setAdapter(arrayAdapter);
        //设置Spinner的初始值
        spIPlist.setSelection(getIndex(), true);

    }
    //获取当前像素密度对应的数组下标
    private int getIndex() {
        String[] item = getResources().getStringArray(R.array.pixelArray);
        int returnValue = 0;
        // 读取当前像素密度与数组匹配
        final int pixel_density = InfoDisplayApi.getPixelDensity();
        String pixel_dst = pixel_density + "";

        // The current density is compared as text. The last matching entry wins, and no match
        // leaves 0. For example, a reported 320 against entries "240", "320" gives 1.
        for (int i = 0; i < item.length; i++) {
            if (pixel_dst.equals(item[i])) {
                returnValue = i;
            }
        }
        //更新选中下标
        mIndex = returnValue;
        return returnValue;
    }


}
