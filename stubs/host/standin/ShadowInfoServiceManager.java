// Robolectric host for the stand-in device (see README): ServiceManager serves the stand-in's
// INFO_SERVICE and hands every other name to Robolectric's own ServiceManager shadow.
package standin;

import android.os.IBinder;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowInfoServiceManager extends ShadowServiceManager {

    @Implementation
    protected static synchronized IBinder getService(String name) {
        if (!InfoService.NAME.equals(name)) {
            return ShadowServiceManager.getService(name);
        }
        // Robolectric forgets declared services after each run: each run starts with a fresh device.
        if (!isDeclared(name)) {
            InfoService.reset();
            setServiceDeclaredOrNot(name, true);
        }
        return InfoService.get();
    }
}
