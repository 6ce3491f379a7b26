/*
 * Deletes the track with true as the second delete argument, then reports completion on the
 * Android main dispatcher, but only when a listener was given.
 */
package com.dalsatix.locations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Track.deleteTrackWithListener(
    deleteFiles: Boolean,
    trackUuid: String,
    deleteListener: Track.InteractiveDeleteListener?,
) {
    delete(deleteFiles, true, trackUuid)
    deleteListener?.let { listener ->
        withContext(Dispatchers.Main) { listener.notifyListener() }
    }
}
