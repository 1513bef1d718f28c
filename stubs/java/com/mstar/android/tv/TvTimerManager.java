// Stand-in for the vendor TV API (device platform, not available here): see README. Keeps the clock.
package com.mstar.android.tv;

public class TvTimerManager {
    private static final TvTimerManager INSTANCE = new TvTimerManager();
    private long mOffset;

    public static TvTimerManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean setClkTime(long millis, boolean save) {
        mOffset = millis - System.currentTimeMillis();
        return true;
    }
}
