// Stand-in for the vendor TV API (device platform, not available here): see README.
package com.mstar.android.tvapi.common.exception;

public class TvCommonException extends Exception {
    public TvCommonException(String message) {
        super(message);
    }
}
