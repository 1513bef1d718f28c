package com.hikvision.dmb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carried between the app and the device service as is; the app reads none of its values.
 */
public class HighAndLowConfig implements Parcelable {

    public static final Parcelable.Creator<HighAndLowConfig> CREATOR = new Parcelable.Creator<HighAndLowConfig>() {
        @Override
        public HighAndLowConfig createFromParcel(Parcel source) {
            return new HighAndLowConfig();
        }

        @Override
        public HighAndLowConfig[] newArray(int size) {
            return new HighAndLowConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
