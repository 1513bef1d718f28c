/*
 * Parcelable pair of a list of VideoInfo entries and a maximum-resolution string. writeToParcel
 * writes the list and then the string, and CREATOR reads them back in that same order; changing
 * the order on one side alone would misread the parcel.
 */
package com.hikvision.dmb;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VideoCapability implements Parcelable {
    private List<VideoInfo> videoInfoList = new ArrayList<>();
    private String videoResultionMax = null;

    public VideoCapability(List<VideoInfo> videoInfoList, String videoResultionMax) {
        // The list is kept by reference, not copied, and getVideoInfoList returns that same
        // object, so later changes by either holder are visible to the other.
        this.videoInfoList = videoInfoList;
        this.videoResultionMax = videoResultionMax;
    }

    public static final Parcelable.Creator<VideoCapability> CREATOR = new Parcelable.Creator<VideoCapability>() {
        @Override
        public VideoCapability createFromParcel(Parcel source) {
            // readArrayList needs VideoInfo's class loader to rebuild the entries; a null list
            // written by writeList comes back as null.
            List<VideoInfo> videoInfoList = source.readArrayList(VideoInfo.class.getClassLoader());
            String videoResultionMax = source.readString();
            return new VideoCapability(videoInfoList, videoResultionMax);
        }

        @Override
        public VideoCapability[] newArray(int size) {
            return new VideoCapability[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(videoInfoList);
        dest.writeString(videoResultionMax);
    }

    public String getVideoResultionMax() {
        return videoResultionMax;
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

}
