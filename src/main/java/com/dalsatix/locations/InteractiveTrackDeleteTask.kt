/*
 * Runs the track's delete with the given remote flag and uuid, then notifies an optional listener
 * on the main dispatcher.
 */
package com.dalsatix.locations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InteractiveTrackDeleteTask(
    private val track: Track,
    private val deleteRemote: Boolean,
    private val trackUuid: String,
    private val deleteListener: Track.InteractiveDeleteListener?
) {

    internal suspend fun run() {
        track.delete(deleteRemote, false, trackUuid)
        deleteListener?.let { listener ->
            withContext(Dispatchers.Main) {
                // Passes true whenever delete returns; if delete throws, the listener is never
                // called.
                listener.onComplete(true)
            }
        }
    }
}
