// Robolectric host for the stand-in device (see README): ServiceManager serves the stand-in's
// INFO_SERVICE and hands every other name to Robolectric's own ServiceManager shadow.
package standin;

import android.os.IBinder;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowInfoServiceManager extends ShadowServiceManager {

    @Implementation
    protected static IBinder getService(String name) {
        return InfoService.NAME.equals(name) ? InfoService.get() : ShadowServiceManager.getService(name);
    }

    /** Each run starts with a fresh device. */
    @Resetter
    public static void reset() {
        InfoService.reset();
        ShadowServiceManager.reset();
    }
}
