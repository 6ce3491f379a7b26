package app.ui2

import app.data.Track

class SuspendStateTask(val track: Track, val action: Int) {
    suspend fun run() {
        when (action) {
            in 0..4 -> {
                track.uploadChanges(true, false)
            }

            5 -> {
                track.uploadChanges(true, true)
            }

            else -> {
                // For other actions the dirty flag is cleared before the upload, which passes both
                // flags as false.
                track.dirty = false
                track.uploadChanges(false, false)
            }
        }
    }
}
