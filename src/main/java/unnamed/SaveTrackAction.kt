/*
 * Suspending action that saves the wrapped track, passing true for both save flags.
 */
package unnamed

import com.dalsatix.locations.Track

class SaveTrackAction(@JvmField val track: Track) {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend operator fun invoke() {
        track.save(true, true)
    }
}
