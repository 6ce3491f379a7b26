/*
 * Reports successful completion to a non-null delete listener by calling onComplete(true).
 */
package com.dalsatix.locations

internal suspend fun Track.InteractiveDeleteListener.notifyListener() {
    onComplete(true)
}
