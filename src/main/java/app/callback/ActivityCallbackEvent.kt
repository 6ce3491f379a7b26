/*
 * Pairs a weakly held activity reference with an ActivityEventType value.
 */
package app.callback

import java.lang.ref.WeakReference

data class ActivityCallbackEvent(
    val activity: WeakReference<Any>, val type: ActivityEventType
)
