/*
 * Reads and writes boolean and string values in the app's default SharedPreferences through one
 * shared instance. The preferences are looked up through BaseApplication on every call, and writes
 * use apply().
 */
package com.dalsabex.common.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalsabex.main.BaseApplication;

/**
 * 应用的 SharedPreferences 读写
 */
public class SharePreferenceUtil {
    private static final SharePreferenceUtil INSTANCE = new SharePreferenceUtil();

    public static SharePreferenceUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getPreferences() {
        // Looked up per call rather than stored, so every call needs BaseApplication.getInstance()
        // to return a context at that moment.
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    public boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void write(String key, boolean value) {
        // apply() changes the in-memory value at once and saves to disk in the background, so a
        // get right after a write already sees the new value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void write(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
