// Stand-in for the vendor TV API (device platform, not available here): see README. Keeps the backlight.
package com.mstar.android.tv;

public class TvPictureManager {
    private static final TvPictureManager INSTANCE = new TvPictureManager();
    private short mBacklight = 50;
    private boolean mEnabled = true;

    public static TvPictureManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean setBacklight(short value) {
        mBacklight = value;
        return true;
    }

    public synchronized short getBacklight() {
        return mBacklight;
    }

    public synchronized boolean enableBacklight() {
        mEnabled = true;
        return true;
    }

    public synchronized boolean disableBacklight() {
        mEnabled = false;
        return true;
    }
}
