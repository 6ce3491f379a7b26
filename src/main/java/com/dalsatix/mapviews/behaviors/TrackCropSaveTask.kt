/*
 * Crops a track by deleting its stored points outside the crop line's start and end ids, then
 * rebuilding the track's bounds, point count and stats and uploading the change. Mode 0 performs
 * the crop and returns whether it succeeded; any other mode runs a mode-0 task on the IO
 * dispatcher and, on success, exits the cropping behavior through CropTrackLambda on the main
 * dispatcher.
 */
package com.dalsatix.mapviews.behaviors

import android.util.Log
import com.amplitude.ampli.ampli
import app.data.TrackPointsContract
import kotlinx.coroutines.withContext
import app.util3.LogSetup

class TrackCropSaveTask(
    private val owner: TrackCroppingBehavior,
    private val mode: Int,
) {
    suspend fun run(): Any =
        when (mode) {
            0 -> crop()
            else -> {
                val success = withContext(owner.ioDispatcher) { TrackCropSaveTask(owner, 0).run() } as Boolean
                if (success) {
                    withContext(owner.mainDispatcher) {
                        CropTrackLambda(owner, 1).run()
                    }
                }
                Unit
            }
        }

    private suspend fun crop(): Boolean {
        val track = owner.track
        val cropLine = owner.cropLine ?: run {
            LogSetup.logWithPriority(owner.logger.value, Log.ERROR, "Unable to crop track, trackCroppingLine is null.")
            return false
        }
        val startTimestamp = cropLine.startId
        val endTimestamp = cropLine.endId
        // Both ids at -1 count as success with nothing deleted, so the caller still exits the
        // behavior.
        if (startTimestamp == -1L && endTimestamp == -1L) {
            return true
        }
        // With fewer than two segments, CropTrackLambda mode 0 runs on the main dispatcher and
        // false is returned, so the behavior stays open.
        if (cropLine.segmentCount < 2) {
            withContext(owner.mainDispatcher) {
                CropTrackLambda(owner, 0).run()
            }
            return false
        }
        // Removes every point of the track outside the kept id range.
        val whereClause = String.format(
            "%s=%d AND (%s < %d OR %s > %d)",
            *arrayOf<Any>(
                "trackid",
                track.trackId,
                "_id",
                startTimestamp,
                "_id",
                endTimestamp,
            ),
        )
        track.setSegments(null)
        track.setSimplifiedSegments(null)
        // For trackId 42, startId 100 and endId 250 the clause reads trackid=42 AND (_id < 100 OR
        // _id > 250), keeping ids 100 to 250; the cached segments were cleared just before.
        track.context.contentResolver.delete(TrackPointsContract.CONTENT_URI, whereClause, null)
        track.setLastPointSynced(-1)
        // Bounds are rebuilt from the min and max of the remaining points only when any remain; a
        // failed query is logged and the stats are still recomputed.
        if (track.getPointCount() > 0) {
            try {
                track.context.contentResolver.query(
                    TrackPointsContract.CONTENT_URI,
                    arrayOf("min(longitude)", "max(latitude)", "max(longitude)", "min(latitude)"),
                    "trackid=${track.trackId}",
                    null,
                    null,
                )?.use { cursor ->
                    if (cursor.count > 0 && cursor.moveToNext()) {
                        track.stats.setBounds(
                            cursor.getInt(0),
                            cursor.getInt(1),
                            cursor.getInt(2),
                            cursor.getInt(3),
                        )
                    }
                }
            } catch (ex: Exception) {
                track.logger.error("Error fetching bounds for track", ex)
            }
        }
        with(track) {
            loadPointCount()
            computeStats()
            uploadChanges(true, true)
        }
        ampli.saveCroppedTrack()
        return true
    }
}
