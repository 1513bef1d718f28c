package com.hikvision.dmb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carried between the app and the device service as is; the app reads none of its values.
 */
public class MemoryInfo implements Parcelable {

    public static final Parcelable.Creator<MemoryInfo> CREATOR = new Parcelable.Creator<MemoryInfo>() {
        @Override
        public MemoryInfo createFromParcel(Parcel source) {
            return new MemoryInfo();
        }

        @Override
        public MemoryInfo[] newArray(int size) {
            return new MemoryInfo[size];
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
