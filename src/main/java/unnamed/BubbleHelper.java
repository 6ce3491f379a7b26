/*
 * Reports whether a notification channel may show bubbles, through a static wrapper that
 * @DoNotInline keeps out of callers.
 */
package unnamed;

import android.app.NotificationChannel;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class BubbleHelper {
    @DoNotInline
    public static boolean canBubble(@NonNull NotificationChannel channel) {
        return channel.canBubble();
    }
}
