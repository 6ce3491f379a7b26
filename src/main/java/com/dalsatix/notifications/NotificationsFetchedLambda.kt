package com.dalsatix.notifications

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that tells [listener] that the notifications have been fetched. */
fun notificationsFetchedLambda(
    listener: NotificationProvider.OnNotificationsFetchedListener,
): suspend CoroutineScope.() -> Unit = { listener.onNotificationsFetched() }
