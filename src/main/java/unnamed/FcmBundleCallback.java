/*
 * Runs after a bundle has been processed, and what it does depends on which constructor built it.
 * The context-and-bundle form hands both to FCMBroadcastReceiver.b only when the result is null or
 * reports not processed. The service-and-intent form ignores the result and completes the wakeful
 * intent, releasing the wake lock held for it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.onesignal.FCMBroadcastReceiver;
import com.onesignal.FCMIntentService;

public final class FcmBundleCallback implements BundleProcessedCallback {
    public final Object source;
    public final Object payload;
    public final int kind;

    public FcmBundleCallback(Context context, Bundle gcmBundle) {
        // source and payload hold different types for each kind, and onBundleProcessed casts them
        // by kind, so the pairing set in each constructor must match those casts.
        kind = 1;
        this.payload = context;
        this.source = gcmBundle;
    }

    public FcmBundleCallback(FCMIntentService fcmIntentService, Intent intent) {
        kind = 0;
        source = fcmIntentService;
        payload = intent;
    }

    @Override
    public final void onBundleProcessed(BundleProcessResult result) {
        switch (kind)
        {
            case 1:
            {
                if(result == null || !result.isProcessed()) {
                    FCMBroadcastReceiver.b((Context) payload, (Bundle) source);
                }
                return;
            }
            // Every kind other than 1 ends up here, which only the service-and-intent constructor
            // produces.
            default: {
                WakefulBroadcastReceiver.completeWakefulIntent((Intent) payload);
                return;
            }
        }
    }
}
