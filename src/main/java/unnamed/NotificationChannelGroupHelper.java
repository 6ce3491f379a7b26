/*
 * Static pass-throughs to a NotificationChannelGroup's description and blocked state. @DoNotInline
 * keeps each platform call in its own small method instead of letting it be inlined into callers.
 */
package unnamed;

import android.app.NotificationChannelGroup;

import androidx.annotation.DoNotInline;

public abstract class NotificationChannelGroupHelper {
    @DoNotInline
    public static String getDescription(NotificationChannelGroup channelGroup) {
        return channelGroup.getDescription();
    }

    @DoNotInline
    public static boolean isBlocked(NotificationChannelGroup channelGroup) {
        return channelGroup.isBlocked();
    }

    @DoNotInline
    public static void setDescription(NotificationChannelGroup channelGroup, String description) {
        channelGroup.setDescription(description);
    }

}
