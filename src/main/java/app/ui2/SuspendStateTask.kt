/*
 * Saves the track with arguments chosen by action: 0 to 4 pass (true, false), 5 passes (true,
 * true), and any other action clears dirty and then passes (false, false).
 */
package app.ui2

import com.dalsatix.locations.Track

class SuspendStateTask(val track: Track, val action: Int) {
    suspend fun run() {
        when (action) {
            in 0..4 -> {
                track.save(true, false)
            }

            5 -> {
                track.save(true, true)
            }

            else -> {
                track.setDirty(false)
                track.save(false, false)
            }
        }
    }
}
