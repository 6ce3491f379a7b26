/*
 * Calls done on the callback with true and null.
 */
package unnamed

import com.dalsatix.notifications.NotificationCallback

private fun notifyDoneCoroutine(callback: NotificationCallback){callback.done(true, null)}
