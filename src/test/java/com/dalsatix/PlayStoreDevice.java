package com.dalsatix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.android.vending.billing.InAppBillingService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Host setting: a device with the Play Store. Before the application starts, the store's package and its in-app
 * billing service are installed, and binding that service hands over the billing service's stand-in
 * (stubs/com/android/vending/billing). Robolectric binds no other package's service unless told, and the application
 * connects billing as it starts, so this is done here; a test runs on such a device by naming this shadow in @Config.
 */
@Implements(Instrumentation.class)
public class PlayStoreDevice extends ShadowInstrumentation {
    private IBinder store;

    @Implementation
    protected void callApplicationOnCreate(Application app) {
        ComponentName service = new ComponentName(InAppBillingService.PACKAGE, InAppBillingService.class.getName());
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(InAppBillingService.BIND));
        store = new InAppBillingService(app);
        app.onCreate();
    }

    @Override
    protected ServiceConnectionDataWrapper getServiceConnectionDataWrapper(Intent intent) {
        if (store != null && InAppBillingService.BIND.equals(intent.getAction())) {
            return new ServiceConnectionDataWrapper(intent.getComponent(), store);
        }
        return super.getServiceConnectionDataWrapper(intent);
    }
}
