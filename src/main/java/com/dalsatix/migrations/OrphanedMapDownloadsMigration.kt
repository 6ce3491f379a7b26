/*
 * Marks every map download returned by the orphan query for deletion, allowing at most three
 * attempts. Each run increments KEY_ATTEMPTS before doing any work. KEY_COMPLETE is set only when
 * the whole cursor is walked without an exception. completionBlock is posted to the main thread
 * whether the run succeeded or not.
 */
package com.dalsatix.migrations

import com.dalsatix.MapApplication
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.maps.MapDownload
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.LogUtil
import javax.inject.Inject

class OrphanedMapDownloadsMigration @Inject constructor(
        private val locationsProviderUtils: LocationsProviderUtils,
        private val settingsController: SettingsController
) : Migration {
    override fun doMigration(completionBlock: Runnable?) {
        // Counted up front so that a run which throws still uses up one of the three attempts.
        settingsController.putInt(KEY_ATTEMPTS, settingsController.getInt(KEY_ATTEMPTS, 0) + 1)

        try {
            // use closes the cursor even when marking a row throws.
            locationsProviderUtils.findOrphanedMapDownloads().use { orphanedDownloads ->
                while (orphanedDownloads.moveToNext()) {
                    val orphanedMapDownload = MapDownload(orphanedDownloads)
                    orphanedMapDownload.markShouldDelete()
                }
            }
            // Reached only if every row was marked; any exception skips this and leaves the
            // migration eligible for retry.
            settingsController.putBoolean(KEY_COMPLETE, true)
        } catch (x: Exception) {
            log.error("Error in OrphanedMapDownloadsMigration", x)
        }

        if (completionBlock != null) {
            MapApplication.getInstance().runOnMainThread(completionBlock)
        }
    }

    override fun needed(): Boolean {
        val complete = settingsController.getBoolean(KEY_COMPLETE, false)
        val attempts = settingsController.getInt(KEY_ATTEMPTS, 0)

        // For example, after three failed runs attempts is 3, so 3 < 3 is false and the migration
        // stops being offered.
        return !complete && attempts < 3
    }

    companion object {
        const val KEY_ATTEMPTS = "OrphanedMapDownloadsMigration.attempts"
        const val KEY_COMPLETE = "OrphanedMapDownloadsMigration.complete"
        val log = LogUtil.getLogger(OrphanedMapDownloadsMigration::class.java)
    }
}
