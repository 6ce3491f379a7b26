/*
 * When an activity becomes available, reads the pending runner's string argument and runs the
 * runner's target immediately if OneSignalUtils reports the activity ready, otherwise defers it
 * through runWhenReady.
 */
package unnamed;

import android.app.Activity;

public final class OneSignalResumeCallback extends ActivityCallback {
  public final PendingTaskRunner holder;
  public final com.onesignal.b oneSignal;

  public OneSignalResumeCallback(PendingTaskRunner pendingTaskRunner, com.onesignal.b oneSignal) {
    this.holder = pendingTaskRunner;
    this.oneSignal = oneSignal;
  }

  @Override
  public final void onActivityAvailable(Activity activity) {
    PendingTaskRunner pendingTaskRunner = this.holder;
    // The runner stores its argument and target untyped, so they are cast to String and Runnable
    // here.
    String str = (String) pendingTaskRunner.argument;
    this.oneSignal.getClass();
    com.onesignal.b.d.remove(str);
    if (OneSignalUtils.isReady(activity)) {
      ((Runnable) pendingTaskRunner.target).run();
    } else {
      OneSignalUtils.runWhenReady(activity, (Runnable) pendingTaskRunner.target);
    }
  }
}
