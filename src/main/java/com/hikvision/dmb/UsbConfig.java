package com.hikvision.dmb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carried between the app and the device service as is; the app reads none of its values.
 */
public class UsbConfig implements Parcelable {

    public static final Parcelable.Creator<UsbConfig> CREATOR = new Parcelable.Creator<UsbConfig>() {
        @Override
        public UsbConfig createFromParcel(Parcel source) {
            return new UsbConfig();
        }

        @Override
        public UsbConfig[] newArray(int size) {
            return new UsbConfig[size];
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
