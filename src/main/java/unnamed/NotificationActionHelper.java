/*
 * Returns the semantic action constant declared by a framework Notification.Action.
 */
package unnamed;

import android.app.Notification;

import androidx.annotation.DoNotInline;

public abstract class NotificationActionHelper {
  @DoNotInline
  public static int getSemanticAction(Notification.Action action) {
    return action.getSemanticAction();
  }
}
