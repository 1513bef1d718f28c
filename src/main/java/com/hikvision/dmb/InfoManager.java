package com.hikvision.dmb;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

/**
 * Client-side facade over the binder service registered as "INFO_SERVICE". Each getter forwards
 * one call and returns null, or a default, when the service is missing or the call throws
 * RemoteException.
 */
public class InfoManager {
    static InfoManager mInstance = null;
    private static final String TAG = "InfoManager";
    private static IInfoService mService;

    private InfoManager() {
    }

    /**
     * The instance is created only once, but the service lookup below runs on every call. Calling
     * getInstance() again therefore picks up a new binder if the service was re-registered.
     */
    public static InfoManager getInstance() {
        if (null == mInstance) {
            synchronized (InfoManager.class) {
                if (null == mInstance) {
                    mInstance = new InfoManager();
                }
            }
        }
        // mService is static, so this refresh affects every holder of the instance. An
        // unregistered service gives a null binder and so a null mService.
        IBinder b = ServiceManager.getService("INFO_SERVICE");
        mService = IInfoService.Stub.asInterface(b);
        return mInstance;
    }

    public IInfoDisplay getInfoDisplay() {
        Log.d(TAG, "getInfoDisplay()");
        IInfoDisplay display = null;
        // Only this getter also checks for a dead binder. For a missing or dead one it logs which
        // and returns null.
        if (mService != null && mService.asBinder().isBinderAlive()) {
            try {
                display = mService.getInfoDisplay();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (mService == null) {
                Log.d(TAG, "mService == null");
            } else if (!mService.asBinder().isBinderAlive()) {
                Log.d(TAG, "mService is not alive");
            }
        }
        return display;
    }

    /**
     * Returns null when the service is not registered, like the other getters here.
     */
    public IInfoSystem getInfoSystem() {
        IInfoSystem info = null;
        try {
            if (mService != null) {
                info = mService.getInfoSystem();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return info;
    }

    public IInfoTime getInfoTime() {
        IInfoTime info = null;
        try {
            if (mService != null) {
                info = mService.getInfoTime();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return info;
    }

    public IInfoUtil getInfoUtil() {
        Log.d(TAG, "getInfoUtil()");
        IInfoUtil info = null;
        try {
            if (mService != null) {
                info = mService.getInfoUtil();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return info;
    }

    public IInfoNetwork getInfoNetwork() {
        Log.d(TAG, "getInfoNetwork()");
        IInfoNetwork info = null;
        try {
            if (mService != null) {
                info = mService.getInfoNetwork();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return info;
    }

    public IInfoSadp getInfoSadp() {
        Log.d(TAG, "getInfoSadp()");
        IInfoSadp info = null;
        try {
            if (mService != null) {
                info = mService.getInfoSadp();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return info;
    }

    public SdkVersion getSdkVersion() {
        Log.d(TAG, "getSdkVersion()");
        SdkVersion info = null;
        try {
            if (mService != null) {
                info = mService.getSdkVersion();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return info;
    }

    public boolean getDMBFlag() {
        Log.d(TAG, "getDMBFlag()");
        // Returned unchanged as true when the service is missing or the remote call throws.
        boolean isInstant = true;
        try {
            if (mService != null) {
                isInstant = mService.getDMBFlag();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isInstant;
    }

    /**
     * A missing service or failed call gives the caller no signal that the flag was not set.
     */
    public void setDMBFlag(boolean flag) {
        Log.d(TAG, "setDMBFlag()" + flag);
        try {
            if (mService != null) {
                mService.setDMBFlag(flag);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public IInfoCapability getInfoCapability() {
        Log.d(TAG, "getInfoCapability()");
        IInfoCapability capability = null;
        try {
            if (mService != null) {
                capability = mService.getInfoCapability();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return capability;
    }

}
