/*
 * Thin pass-throughs for the conversation fields of a NotificationChannel. Three calls read its
 * conversation id, parent channel id and important flag, and one links it to a parent channel and
 * a conversation.
 */
package unnamed;

import android.app.NotificationChannel;

import androidx.annotation.DoNotInline;

public abstract class NotificationChannelApi {
    @DoNotInline
    public static String getConversationId(NotificationChannel notificationChannel) {
        return notificationChannel.getConversationId();
    }

    @DoNotInline
    public static String getParentChannelId(NotificationChannel notificationChannel) {
        return notificationChannel.getParentChannelId();
    }

    @DoNotInline
    public static boolean isImportantConversation(NotificationChannel notificationChannel) {
        return notificationChannel.isImportantConversation();
    }

    @DoNotInline
    public static void setConversationId(NotificationChannel notificationChannel, String parentChannelId, String conversationId) {
        notificationChannel.setConversationId(parentChannelId, conversationId);
    }
}
