package com.hikvision.dmb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carried between the app and the device service as is; the app reads none of its values.
 */
public class TimeSwitchConfig implements Parcelable {

    public static final Parcelable.Creator<TimeSwitchConfig> CREATOR = new Parcelable.Creator<TimeSwitchConfig>() {
        @Override
        public TimeSwitchConfig createFromParcel(Parcel source) {
            return new TimeSwitchConfig();
        }

        @Override
        public TimeSwitchConfig[] newArray(int size) {
            return new TimeSwitchConfig[size];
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
