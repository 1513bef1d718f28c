package com.hikvision.dmb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carried between the app and the device service as is; the app reads none of its values.
 */
public class AutoBackLightConfig implements Parcelable {

    public static final Parcelable.Creator<AutoBackLightConfig> CREATOR = new Parcelable.Creator<AutoBackLightConfig>() {
        @Override
        public AutoBackLightConfig createFromParcel(Parcel source) {
            return new AutoBackLightConfig();
        }

        @Override
        public AutoBackLightConfig[] newArray(int size) {
            return new AutoBackLightConfig[size];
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
