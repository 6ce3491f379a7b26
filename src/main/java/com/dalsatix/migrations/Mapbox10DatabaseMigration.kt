/*
 * Moves an old Mapbox database file to its new location once, then records completion so the
 * migration is not run again. doMigration resolves both paths through FileUtil. If the new path
 * cannot be resolved or a file already exists there, the old file is deleted instead of moved.
 * Whatever the outcome, KEY_COMPLETE is set and completionBlock runs synchronously on the caller's
 * thread, so needed() returns false from then on.
 */
package com.dalsatix.migrations

import com.dalsatix.settings.SettingsController
import com.dalsatix.util.FileUtil
import com.dalsatix.util.LogUtil
import java.io.File
import javax.inject.Inject

class Mapbox10DatabaseMigration @Inject constructor() : Migration {
    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var settingsController: SettingsController

    override fun doMigration(completionBlock: Runnable?) {
        log.info("Starting mapbox 10 database migration.")
        val oldDatabasePath = fileUtil.mapboxDatabasePathOld()
        // A null old path is handled the same as a missing file and falls through to the skip
        // branch.
        val oldDatabaseFile = if (oldDatabasePath != null) File(oldDatabasePath) else null

        if (oldDatabaseFile != null && oldDatabaseFile.exists()) {
            val newDatabasePath = fileUtil.mapboxDatabasePath()
            val newDatabaseFile = if (newDatabasePath != null) File(newDatabasePath) else null
            if (newDatabaseFile == null) {
                log.warn("Unable to determine path for new database, deleting the old database and bailing.")
                val deleted = oldDatabaseFile.delete()
                if (!deleted) {
                    log.error("Failed to delete the old database.")
                }
            } else if (newDatabaseFile.exists()) {
                log.warn("File already exists at new database path, deleting the old database and bailing.")
                val deleted = oldDatabaseFile.delete()
                if (!deleted) {
                    log.error("Failed to delete the old database.")
                }
            } else {
                log.info("Moving the old database to the new path.")
                // renameTo signals failure by returning false rather than throwing; the old file
                // then stays in place.
                val moved = oldDatabaseFile.renameTo(newDatabaseFile)
                if (!moved) {
                    log.error("Failed to rename old database to new path.")
                }
            }
        } else {
            log.info("Unable to find the old database, skipping.")
        }
        // Set on every path, failures included, so a failed move or delete is never retried.
        settingsController.putBoolean(KEY_COMPLETE, true)
        completionBlock?.run()
    }

    override fun needed(): Boolean {
        // Defaults to false, so a fresh install reports needed; its first run finds no old file
        // and sets the flag.
        return !settingsController.getBoolean(KEY_COMPLETE, false)
    }

    companion object {
        const val KEY_COMPLETE = "Mapbox10DatabaseMigration.complete"
        val log = LogUtil.getLogger(Mapbox10DatabaseMigration::class.java)
    }
}
