/*
 * Holds SDK version values, a number, a version code string and a build-time string, and lets them
 * cross a binder as a Parcelable. Nothing is written to or read from the parcel, so the receiving
 * object's values come from its own field initializers. Each getter logs its value at info level
 * before returning it.
 */
package com.hikvision.dmb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class SdkVersion implements Parcelable {

    private static final String TAG = SdkVersion.class.toString();

    private int SDK_VERSION = 1;
    private String SDK_VERSION_CODE = "1.0.0";
    private String SDK_BUILD_TIME = "18_07_04 18_53";

    public static final Parcelable.Creator<SdkVersion> CREATOR = new Parcelable.Creator<SdkVersion>() {
        @Override
        public SdkVersion createFromParcel(Parcel source) {
            // A new instance is built without reading from source, which matches writeToParcel
            // writing nothing, so the parcel's read position is left where it was.
            SdkVersion sdkVersion = new SdkVersion();
            return sdkVersion;
        }

        @Override
        public SdkVersion[] newArray(int size) {
            return new SdkVersion[size];
        }
    };

    public int getVerion() {
        Log.i(TAG, "SDK_VERSION = " + SDK_VERSION);
        return SDK_VERSION;
    }

    public String getSdkBuildTime() {
        Log.i(TAG, "SDK_BUILD_TIME = " + SDK_BUILD_TIME);
        return SDK_BUILD_TIME;
    }

    public String getSdkVersionCode() {
        Log.i(TAG, "SDK_VERSION_CODE = " + SDK_VERSION_CODE);
        return SDK_VERSION_CODE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
