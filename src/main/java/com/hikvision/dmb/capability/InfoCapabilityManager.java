/*
 * Provides a single shared object that answers device capability queries by forwarding each one to
 * an IInfoCapability interface obtained from InfoManager. Every public query follows the same
 * steps: it logs a debug line, fetches the interface again through getService, makes one remote
 * call and returns that call's result unchanged. A RemoteException is caught and its stack trace
 * printed, and the caller gets null, or false for the resolution check, instead of an exception.
 * Apart from the lazily created instance and the last fetched interface reference, nothing is kept
 * between calls, so queries can be made in any order.
 */
package com.hikvision.dmb.capability;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.dmb.IInfoCapability;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.VideoCapability;

/**
 * Holds no per-query state, so one instance serves every caller and each query is independent of
 * earlier ones.
 */
public class InfoCapabilityManager {
    private static final String TAG = "InfoCapabilityManager";

    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    static InfoCapabilityManager mInstance = null;

    /**
     * Returns the shared instance, creating it on first use. The outer null check skips the lock
     * once the instance exists. The lock plus the inner check stop two threads that both saw null
     * from each building their own instance.
     */
    public static InfoCapabilityManager getInstance() {
        if (mInstance == null) {
            synchronized (InfoCapabilityManager.class) {
                // Re-checked under the lock because another thread may have finished creating the
                // instance while this one waited to enter the block.
                if (mInstance == null) {
                    mInstance = new InfoCapabilityManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private InfoCapabilityManager() {
    }

    /**
     * Overwritten on every getService call. The query methods use the returned local reference
     * rather than reading this field directly.
     */
    private static IInfoCapability mService = null;

    /**
     * Queries InfoManager on every call instead of reusing mService, so each query uses whatever
     * interface InfoManager hands back at that moment. The result is not null-checked here. If
     * InfoManager returns null, the following remote call throws NullPointerException, which the
     * RemoteException handlers do not catch.
     */
    private static IInfoCapability getService() {
        mService = InfoManager.getInstance().getInfoCapability();
        return mService;
    }

    /**
     * Returns the device code string from the remote side. It returns null when the call fails
     * with RemoteException, so callers must handle null.
     */
    public String getDeviceCode() {
        Log.d(TAG, "getDeviceCode()");
        IInfoCapability service = getService();
        try {
            // The return inside the try means the null after the catch is reached only when this
            // remote call throws RemoteException.
            return service.getDeviceCode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getCapabilityVersion() {
        Log.d(TAG, "getCapabilityVersion()");
        IInfoCapability service = getService();
        try {
            return service.getCapabilityVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the enable information as the raw string from the remote side; nothing in this
     * method parses or validates it.
     */
    public String getCapabilityEnable() {
        Log.d(TAG, "String getCapabilityEnable()");
        IInfoCapability service = getService();
        try {
            return service.getCapabilityEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes the remote board platform string through as is, or returns null on RemoteException.
     */
    public String getBoardPlatform() {
        Log.d(TAG, "String getBoardPlatform()");
        IInfoCapability service = getService();
        try {
            return service.getBoardPlatform();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getProductType() {
        Log.d(TAG, "String getProductType()");
        IInfoCapability service = getService();
        try {
            return service.getProductType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the touch device type string, or null on RemoteException.
     */
    public String getTouchDeviceType() {
        // Log output for this query appears under the text getScreenType(), so search for that
        // when tracing it.
        Log.d(TAG, "getScreenType()");
        IInfoCapability service = getService();
        try {
            return service.getTouchDeviceType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the touch rotation as a string. Any numeric meaning is left to the caller to parse.
     */
    public String getTouchRotation() {
        // Log output for this query reads "setScreenType(),paras type = " with no value appended
        // after it.
        Log.d(TAG, "setScreenType(),paras type = ");
        IInfoCapability service = getService();
        try {
            return service.getTouchRotation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Forwards the LVDS parameter type query and returns the remote string, or null on
     * RemoteException.
     */
    public String getLvdsParamType() {
        Log.d(TAG, "String getLvdsParamType()");
        IInfoCapability service = getService();
        try {
            return service.getLvdsParamType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getPanelColorTempType() {
        Log.d(TAG, "String getPanelColorTempType()");
        IInfoCapability service = getService();
        try {
            return service.getPanelColorTempType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the backlight polarity string, or null on RemoteException.
     */
    public String getBackLightPolarity() {
        // Log output for this query appears under the text getScreenRotate().
        Log.d(TAG, "getScreenRotate()");
        IInfoCapability service = getService();
        try {
            return service.getBackLightPolarity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the default display rotation as a string. Callers that need a number must convert it
     * and handle null first.
     */
    public String getDefDisplayRotation() {
        Log.d(TAG, "getDefDisplayRotation()");
        IInfoCapability service = getService();
        try {
            return service.getDefDisplayRotation();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The minimum and maximum backlight limits come from two separate remote calls. Nothing here
     * checks that the minimum is not greater than the maximum, or that both values were read
     * consistently.
     */
    public String getBackLightLimitMin() {
        Log.d(TAG, "getBackLightLimitMin()");
        IInfoCapability service = getService();
        try {
            return service.getBackLightLimitMin();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getBackLightLimitMax() {
        Log.d(TAG, "getBackLightLimitMax()");
        IInfoCapability service = getService();
        try {
            return service.getBackLightLimitMax();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the speaker power limit string, or null on RemoteException.
     */
    public String getSpeakerPowerLimit() {
        Log.d(TAG, "getSpeakerPowerLimit()");
        IInfoCapability service = getService();
        try {
            return service.getSpeakerPowerLimit();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the default audio input channel, and the next method returns the output channel,
     * each as a raw string, or null on RemoteException.
     */
    public String getDefAudioInputChannel() {
        Log.d(TAG, "getDefAudioInputChannel()");
        IInfoCapability service = getService();
        try {
            return service.getDefAudioInputChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getDefAudioOutputChannel() {
        Log.d(TAG, "getDefAudioOutputChannel()");
        IInfoCapability service = getService();
        try {
            return service.getDefAudioOutputChannel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like every isSupport query in this class, this returns the remote String rather than a
     * boolean. A null result means the call failed, not that the feature is absent.
     */
    public String isSupportMicAudioInput() {
        Log.d(TAG, "isSupportMicAudioInput()");
        IInfoCapability service = getService();
        try {
            return service.isSupportMicAudioInput();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the remote answer string for MCU support, or null on RemoteException.
     */
    public String isSupportMcu() {
        Log.d(TAG, "isSupportMcu()");
        IInfoCapability service = getService();
        try {
            return service.isSupportMcu();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportTempSensor() {
        Log.d(TAG, "isSupportTempSensor()");
        IInfoCapability service = getService();
        try {
            return service.isSupportTempSensor();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportLightSensor() {
        Log.d(TAG, "isSupportLightSensor()");
        IInfoCapability service = getService();
        try {
            return service.isSupportLightSensor();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the remote answer string for card swap support, or null on RemoteException.
     */
    public String isSupportCardSwap() {
        Log.d(TAG, "isSupportCardSwap()");
        IInfoCapability service = getService();
        try {
            return service.isSupportCardSwap();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportHdmiInput() {
        Log.d(TAG, "isSupportHdmiInput()");
        IInfoCapability service = getService();
        try {
            return service.isSupportHdmiInput();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportVGAInput() {
        Log.d(TAG, "isSupportVGAInput()");
        IInfoCapability service = getService();
        try {
            return service.isSupportVGAInput();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the remote answer string for switching video input, or null on RemoteException.
     */
    public String isSupportSwitchVideoInput() {
        Log.d(TAG, "isSupportSwitchVideoInput()");
        IInfoCapability service = getService();
        try {
            return service.isSupportSwitchVideoInput();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportLvdsVideoOutput() {
        Log.d(TAG, "isSupportLvdsVideoOutput()");
        IInfoCapability service = getService();
        try {
            return service.isSupportLvdsVideoOutput();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportHdmiAudioOutput() {
        Log.d(TAG, "isSupportHdmiAudioOutput()");
        IInfoCapability service = getService();
        try {
            return service.isSupportHdmiAudioOutput();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportHdmiVideoOutput() {
        Log.d(TAG, "isSupportHdmiVideoOutput()");
        IInfoCapability service = getService();
        try {
            return service.isSupportHdmiVideoOutput();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportIrRemoter() {
        Log.d(TAG, "isSupportIrRemoter()");
        IInfoCapability service = getService();
        try {
            return service.isSupportIrRemoter();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The method name, including the digits, matches the interface method it calls. Renaming one
     * side requires renaming the other.
     */
    public String isSupport433Remoter() {
        Log.d(TAG, "isSupport433Remoter()");
        IInfoCapability service = getService();
        try {
            return service.isSupport433Remoter();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the remote answer string for this module query, or null on RemoteException.
     */
    public String isSupport34gModule() {
        Log.d(TAG, "isSupport34gModule()");
        IInfoCapability service = getService();
        try {
            return service.isSupport34gModule();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportEchoCancel() {
        Log.d(TAG, "isSupportEchoCancel()");
        IInfoCapability service = getService();
        try {
            return service.isSupportEchoCancel();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The high and low temperature protection values are returned as strings from two independent
     * remote calls. Nothing here parses them or checks their order.
     */
    public String getTempProtectHigh() {
        Log.d(TAG, "getTempProtectHigh()");
        IInfoCapability service = getService();
        try {
            return service.getTempProtectHigh();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getTempProtectLow() {
        Log.d(TAG, "getTempProtectLow()");
        IInfoCapability service = getService();
        try {
            return service.getTempProtectLow();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The spelling matches the interface method called below. A rename here alone would not affect
     * the remote call, but renaming that call would break compilation.
     */
    public String getResoltionMax() {
        Log.d(TAG, "getResoltionMax()");
        IInfoCapability service = getService();
        try {
            return service.getResoltionMax();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the count of video decode channels as a string. Callers parsing it should expect
     * null on failure.
     */
    public String getVideoDecodeChannels() {
        Log.d(TAG, "getVideoDecodeChannels()");
        IInfoCapability service = getService();
        try {
            return service.getVideoDecodeChannels();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the shutdown method string, or null on RemoteException.
     */
    public String getShutDownMethod() {
        Log.d(TAG, "getShutDownMethod()");
        IInfoCapability service = getService();
        try {
            return service.getShutDownMethod();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the memory card type string, or null on RemoteException.
     */
    public String getMemoryCardType() {
        Log.d(TAG, "getMemoryCardType()");
        IInfoCapability service = getService();
        try {
            return service.getMemoryCardType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportBlueTooth() {
        Log.d(TAG, "isSupportBlueTooth()");
        IInfoCapability service = getService();
        try {
            return service.isSupportBlueTooth();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportCamera() {
        Log.d(TAG, "isSupportCamera()");
        IInfoCapability service = getService();
        try {
            return service.isSupportCamera();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportBuzzer() {
        Log.d(TAG, "isSupportBuzzer()");
        IInfoCapability service = getService();
        try {
            return service.isSupportBuzzer();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String isSupportBacklightAdjust() {
        Log.d(TAG, "isSupportBacklightAdjust()");
        IInfoCapability service = getService();
        try {
            return service.isSupportBacklightAdjust();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the power logo support string, or null on RemoteException.
     */
    public String isSupportPowerLogo() {
        // Unlike the other queries, this log text has no parentheses after the method name.
        Log.d(TAG, "isSupportPowerLogo");
        IInfoCapability service = getService();
        try {
            return service.isSupportPowerLogo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the structured video capability object from the remote side rather than a string, or
     * null on RemoteException.
     */
    public VideoCapability getVideoCapability() {
        // Log output for this query appears under the text getVideoInfoList().
        Log.d(TAG, "getVideoInfoList()");
        IInfoCapability service = getService();
        try {
            return service.getVideoCapability();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the remote side whether the given codec type and width-by-height size can be decoded.
     * The three arguments are forwarded unchanged, with no local checks on null, zero or negative
     * values. For example, a call with width 1920 and height 1080 sends exactly those numbers.
     */
    public boolean isDecodeResolutionValid(String codecType, int width, int height) {
        // Log output for this check appears under the text getVideoResultionMax, and the arguments
        // are not logged.
        Log.d(TAG, "getVideoResultionMax");
        IInfoCapability service = getService();
        try {
            return service.isDecodeResolutionValid(codecType, width, height);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Returns false on RemoteException. A false result therefore cannot tell a rejected
            // resolution apart from a failed call.
            return false;
        }
    }
}
