/*
 * On each global layout, checks whether the current activity is still obstructed. Once it is not,
 * unregisters itself, drops the message id from the host's f and e collections and calls c() on
 * the dismisser.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

import com.onesignal.OneSignal;

import java.lang.ref.WeakReference;

/* Once the current activity's view condition clears, unregisters itself and notifies the observer. */
public final class OneSignalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ActivityHost host;
  public final MessageDismisser dismisser;
  public final String messageId;

  public OneSignalLayoutListener(ActivityHost host, MessageDismisser dismisser, String messageId) {
     super();
     this.host = host;
     this.dismisser = dismisser;
     this.messageId = messageId;
  }

  @Override
  public void onGlobalLayout() {
     if (!ActivityViewUtils.isObstructed(new WeakReference<>(OneSignal.j()))) {
        Activity activity = ((com.onesignal.b) this.host).b;
        // A null host activity skips only the unregistering; the removals and c() still run.
        if (activity != null) {
           activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        com.onesignal.b.f.remove(this.messageId);
        com.onesignal.b.e.remove(this.messageId);
        ((com.onesignal.m0) this.dismisser).c();
     }
  }
}
