/*
 * Handles the result of bundle processing in one of two modes, fixed by which constructor ran. In
 * mode 0, an unprocessed result turns the bundle into a JSON payload, a notification and a
 * generation job, which are handed on through a notification controller. In mode 1 the result
 * always reaches the delegate, which must also be a BundleProcessedCallback. A null or unprocessed
 * result first passes the context and bundle to FCMBroadcastReceiver.b.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.onesignal.ADMMessageHandler;
import com.onesignal.FCMBroadcastReceiver;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationController;
import com.onesignal.OSNotificationGenerationJob;

import org.json.JSONObject;

public final class OneSignalBundleProcessor implements BundleProcessedCallback {
  // 0: ADM message handling, 1: FCM receiver forwarding
  public final int mode;
  public final Object delegate;
  public final Context context;
  public final Bundle bundle;

  public OneSignalBundleProcessor(Context context, Bundle bundle, ReceiverCallback delegate) {
     mode = 1;
     this.delegate = delegate;
     this.context = context;
     this.bundle = bundle;
  }

  public OneSignalBundleProcessor(ADMMessageHandler delegate, Bundle bundle, Context context) {
     mode = 0;
     this.delegate = delegate;
     this.bundle = bundle;
     this.context = context;
  }

  @Override
  public void onBundleProcessed(BundleProcessResult result) {
     switch (mode) {
        case 0:
           // A processed result needs no further work in this mode.
           if (!result.isProcessed()) {
              JSONObject payload = com.onesignal.z.a(this.bundle);
              OSNotification notification = new OSNotification(payload);
              OSNotificationGenerationJob job = new OSNotificationGenerationJob(this.context);
              job.setJsonPayload(payload);
              job.setContext(this.context);
              job.setNotification(notification);
              com.onesignal.z.d(new OSNotificationController(job, job.isRestoring()), true);
           }
           return;
        default:
           if (result != null && result.isProcessed()) {
              ((BundleProcessedCallback) this.delegate).onBundleProcessed(result);
           } else {
              // This runs before the delegate is told, so the delegate only hears of the result
              // afterwards.
              FCMBroadcastReceiver.b(this.context, this.bundle);
              ((BundleProcessedCallback) this.delegate).onBundleProcessed(result);
           }
           return;
     }
  }
}
