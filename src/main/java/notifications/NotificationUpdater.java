/*
 * Declares two operations that mark a notification as opened or received for a user, app id and
 * push platform. Each takes a trailing d_2 of Unit and returns Object, and every parameter is
 * annotated NotNull.
 */
package notifications;

import app.user2.PushPlatform;

import kn.d_2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface NotificationUpdater {

  Object updateNotificationAsOpened(
      @NotNull String userId,
      @NotNull String notificationId,
      @NotNull String appId,
      @NotNull PushPlatform platform,
      @NotNull d_2<? super Unit> continuation);

  Object updateNotificationAsReceived(
      @NotNull String userId,
      @NotNull String notificationId,
      @NotNull String appId,
      @NotNull PushPlatform platform,
      @NotNull d_2<? super Unit> continuation);
}
