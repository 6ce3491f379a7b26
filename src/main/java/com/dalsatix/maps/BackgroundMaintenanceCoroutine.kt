/*
 * Moves the app's storage directory. The function first stops downloads and deletes, then holds a
 * partial wake lock while it copies the filtered entries from the old directory to the new one and
 * removes those entries from the source. Any exception is mapped to a string resource by matching
 * its message, and the finally block passes the result to onStorageMoveFinished on the main
 * dispatcher.
 */
package com.dalsatix.maps

import android.app.ProgressDialog
import android.content.Context
import android.os.PowerManager
import com.dalsatix.MapApplicationImpl
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.PreferenceStorageFragment
import com.dalsatix.util.LogUtil
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils
import unnamed.onStorageMoveFinished

/**
 * Suspending bodies that are started as coroutines by storage moves.
 */
class BackgroundMaintenanceCoroutine {

    suspend fun PreferenceStorageFragment.moveStorage(progress: ProgressDialog, from: File, to: File) {
        // Cancel queued download and delete work before the files are moved.
        MapDownloadController.logger.info("Stopping all downloads")
        mapDownloadController.stopAllDownloads()
        MapDownloadController.logger.info("Stopping all deletes")
        mapDownloadController.stopAllDeletes()
        // Waits one second after both stop requests before any file is touched.
        delay(1000L)

        val powerManager = app.baseContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "gaiagps:moveappdir"
        )

        val success = AtomicBoolean(false)
        var error = R.string.problem_moving_storage
        try {
            // The timeout releases the lock by itself after 600,000 ms even if copying is still
            // running.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
            // Without a valid app dir nothing is copied; only the logging reset runs.
            if ((app as MapApplicationImpl).validAppDir) {
                val filter = fileUtil.userData.directoryMoveFilter()

                FileUtils.copyDirectory(from, to, filter)
                // Success is set as soon as the copy finishes, so a later failure while deleting
                // source entries still counts as a successful move.
                success.set(true)

                // The same filter limits deletion to the copied entries, and a null listing skips
                // deletion.
                from.listFiles(filter)?.forEach { file ->
                    if (file.isDirectory) {
                        FileUtils.deleteDirectory(file)
                    } else {
                        if (!file.delete()) {
                            PreferenceStorageFragment.logger.error("Failed to delete file")
                        }
                    }
                }
            } else {
                success.set(true)
            }
            LogUtil.reset(sharedPreferences.getBoolean(app.getString(R.string.key_verbose_logging), false))
        } catch (e: Throwable) {
            PreferenceStorageFragment.logger.error("Error moving storage directory", e)
            LogUtil.crashLibrary(e)
            val message = e.message
            error = if (message != null) {
                when {
                    // A match must come after the start of the message. For example, "No space
                    // left on device" matches at index 3, but a message that begins with "space
                    // left" falls through.
                    message.indexOf("space left") > 0 -> {
                        R.string.insufficient_space
                    }

                    message.indexOf("cannot be written") > 0 -> {
                        R.string.unable_to_write_folder
                    }

                    message.startsWith("offset=") -> {
                        R.string.unable_to_copy_large_file
                    }

                    else -> {
                        R.string.problem_moving_storage
                    }
                }
            } else {
                R.string.problem_moving_storage
            }
        } finally {
            withContext(mainDispatcher) {
                // With no exception, error keeps its default of problem_moving_storage.
                onStorageMoveFinished(success, progress, error, to)
            }
            wakeLock.release()
        }
    }
}
