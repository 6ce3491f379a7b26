/*
 * Deletes the track with false as the second delete argument, then reports completion through
 * completeNotify on mainDispatcher.
 */
package com.dalsatix.locations

import kotlinx.coroutines.withContext

internal suspend fun Track.deleteTrack(
    deleteFiles: Boolean,
    trackUuid: String,
    deleteListener: Track.InteractiveDeleteListener?,
) {
    delete(deleteFiles, false, trackUuid)
    withContext(mainDispatcher) { deleteListener.completeNotify() }
}
