/*
 * Downloads directions for stored tracks that have none, allowing up to three attempts.
 * doMigration counts every track in the cursor, then subtracts those it skips. It passes that
 * counter, a shared failure flag and completionBlock to a DirectionsDownloadCallback for each
 * download it starts. It completes on its own only when no downloads remain; otherwise finishing
 * is left to the callbacks that hold the same counter.
 */
package com.dalsatix.migrations

import com.dalsatix.MapApplication
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.mapviews.behaviors.RoutingMode
import com.dalsatix.settings.SettingsController
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import unnamed.DirectionsDownloadCallback

class TrackDirectionsMigration @Inject constructor() : Migration {
    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var trackDirectionDownloader: TrackDirectionDownloader

    override fun doMigration(completionBlock: Runnable?) {
        val attempts = settingsController.getInt(KEY_ATTEMPTS, 0) + 1
        // Stored before any work, so an early return or a crash still counts as one attempt.
        settingsController.putInt(KEY_ATTEMPTS, attempts)

        // With no cursor the method returns early without setting KEY_COMPLETE or running
        // completionBlock.
        val tracksCursor = locationsProviderUtils.getTracksCursor(null as String?, 0) ?: return
        tracksCursor.use {
            // A null result counts as an empty set, so every track that is not point to point is
            // downloaded.
            val tracksWithDirections = locationsProviderUtils.trackGuidsWithDirections() ?: emptySet()
            // Shared with the download callbacks, which update them as downloads finish
            val needed = Ref.IntRef()
            // Starts at the full row count, for example 5 tracks with 3 skipped leaves 2 pending.
            needed.element = tracksCursor.count
            val anyFailures = Ref.BooleanRef()
            while (tracksCursor.moveToNext()) {
                val track = Track(tracksCursor)
                // Point-to-point tracks and tracks whose GUID already has stored directions need
                // no download and are removed from the count.
                if (track.getRoutingMode() == RoutingMode.POINT_TO_POINT
                        || tracksWithDirections.contains(track.getGuid())) {
                    needed.element--
                    continue
                }
                // Each callback gets this migration, its track, and the same counter, failure flag
                // and completionBlock.
                trackDirectionDownloader.getDirections(track, DirectionsDownloadCallback(
                        this, track, anyFailures, needed, completionBlock))
            }
            // For example, with 4 tracks all skipped the counter goes from 4 to 0 and the
            // migration finishes here without any download.
            if (needed.element == 0) {
                settingsController.putBoolean(KEY_COMPLETE, true)
                if (completionBlock != null) {
                    MapApplication.getInstance().runOnMainThread(completionBlock)
                }
            }
        }
    }

    override fun needed(): Boolean {
        val complete = settingsController.getBoolean(KEY_COMPLETE, false)
        val attempts = settingsController.getInt(KEY_ATTEMPTS, 0)
        // Defaults let a fresh install run it until it completes or the count reaches 3.
        return !complete && attempts < 3
    }

    companion object {
        const val KEY_ATTEMPTS = "TrackDirectionsMigration.attempts"
        const val KEY_COMPLETE = "TrackDirectionsMigration.complete"
    }
}
