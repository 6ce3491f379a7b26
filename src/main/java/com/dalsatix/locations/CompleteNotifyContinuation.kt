/*
 * Calls onComplete(true) on a delete listener that may be null, and does nothing when it is null.
 */
package com.dalsatix.locations

internal suspend fun Track.InteractiveDeleteListener?.completeNotify() {
    this?.onComplete(true)
}
