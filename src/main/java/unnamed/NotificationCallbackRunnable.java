package unnamed;

import com.dalsatix.notifications.NotificationCallback;

/**
 * Invokes the notification callback with a fixed outcome: {@code false} when {@code outcome}
 * is 0, {@code true} otherwise.
 */
public final class NotificationCallbackRunnable implements Runnable {

  public final int outcome;
  public final NotificationCallback callback;
  public final String notificationTitle;

  /**
   * Arguments arrive in a different order from the fields: callback, title, then outcome.
   */
  public NotificationCallbackRunnable(NotificationCallback callback, String notificationTitle,
      int outcome) {
    this.outcome = outcome;
    this.callback = callback;
    this.notificationTitle = notificationTitle;
  }

  @Override
  public final void run() {
    switch (outcome) {
      case 0:
        // notificationTitle is passed unchanged in both branches; negative outcomes also report
        // true.
        callback.done(false, notificationTitle);
        return;
      default:
        callback.done(true, notificationTitle);
        return;
    }
  }
}
