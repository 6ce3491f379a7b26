/*
 * Reports whether a notification action requires authentication by delegating to the platform
 * Action method.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.DoNotInline;

public abstract class NotificationActionCompatApi {
  @DoNotInline
  public static boolean isActionAuthenticationRequired(Notification.Action action) {
    return action.isAuthenticationRequired();
  }
}
