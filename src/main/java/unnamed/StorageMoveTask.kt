/*
 * Moves the app's data directory and then reports the outcome on the main thread. storageMoveTask
 * stops downloads and deletes, holds a partial wake lock, copies the filtered contents of fromDir
 * into toDir, and removes the originals. It also picks a message resource from any error. Its
 * finally block hands the shared success flag and message id to onStorageMoveFinished on the
 * fragment's main dispatcher and then releases the lock. onStorageMoveFinished either updates the
 * storage preference or deletes toDir and shows a snackbar.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Context
import android.os.Environment
import android.os.PowerManager
import com.google.android.material.snackbar.Snackbar
import com.dalsatix.R
import com.dalsatix.settings.PreferenceStorageFragment
import com.dalsatix.util.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

suspend fun storageMoveTask(
    fragment: PreferenceStorageFragment,
    fromDir: File,
    toDir: File,
    progressDialog: ProgressDialog,
) {
    // Downloads and deletes are halted before copying, and the one-second delay gives them time to
    // wind down before fromDir is read.
    fragment.mapDownloadController.stopAllDownloads()
    fragment.mapDownloadController.stopAllDeletes()
    delay(1000)

    val pm = fragment.app.baseContext.getSystemService(Context.POWER_SERVICE) as PowerManager
    val wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "gaiagps:moveappdir")
    val success = AtomicBoolean()
    // This default message is kept unless an error's text matches one of the known phrases below.
    var messageId = R.string.problem_moving_storage
    success.set(false)
    try {
        // The lock expires after 600,000 ms even if the release in the finally block is never
        // reached.
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
        if (fragment.app.validAppDir) {
            val fileFilter = fragment.fileUtil.userData.directoryMoveFilter()
            FileUtils.copyDirectory(fromDir, toDir, fileFilter)
            // Success is set right after the copy and before the originals are removed, so a
            // failure while deleting still counts as a successful move.
            success.set(true)
            val files = fromDir.listFiles(fileFilter)

            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        FileUtils.deleteDirectory(file)
                    } else {
                        var deleted = file.delete()
                        if (!deleted) {
                            PreferenceStorageFragment.logger.error("Failed to delete file")
                        }
                    }
                }
            }
        } else {
            // With no valid app directory there is nothing to copy, so the move counts as done.
            success.set(true)
        }
        LogUtil.reset(
            fragment.settingsController.getBoolean(
                fragment.settingsKeys.KEY_VERBOSE_LOGGING,
                false
            )
        )
    } catch (e: Throwable) {
        PreferenceStorageFragment.logger.error("Error moving storage directory", e)
        LogUtil.crashLibrary(e)
        var errorMessage: String? = e.message

        if (errorMessage != null) {
            // Each check with indexOf needs the phrase to appear after position 0. For example,
            // "No space left" matches at index 3, while a message that starts with the phrase
            // keeps the default.
            messageId = when {
                errorMessage.indexOf("space left") > 0 -> {
                    R.string.insufficient_space
                }
                errorMessage.indexOf("cannot be written") > 0 -> {
                    R.string.unable_to_write_folder
                }
                errorMessage.contains("offset=") -> {
                    R.string.unable_to_copy_large_file
                }
                else -> {
                    messageId
                }
            }
        }
    } finally {
        // The nested finally releases the wake lock even when the main-thread callback throws.
        try {
            withContext(fragment.mainDispatcher) {
                fragment.onStorageMoveFinished(success, progressDialog, messageId, toDir)
            }
        } finally {
            wakeLock.release()
        }
    }
}

/**
 * Ends a storage move on the main dispatcher: on success (or a large-file copy error) the storage
 * preference is updated; otherwise toDir is removed and a snackbar shows the message.
 */
fun PreferenceStorageFragment.onStorageMoveFinished(
    success: AtomicBoolean,
    progressDialog: ProgressDialog,
    messageId: Int,
    toDir: File,
) {
    val fragment = this
    // A large-file copy error is handled like success, so toDir is kept and the preference still
    // points to it.
    if (success.get() || messageId == R.string.unable_to_copy_large_file) {
        progressDialog.dismiss()
        var directory: File? = null
        // detect if the new location is the internal storage
        val file: File = File(fragment.app.fileUtil.appDirPath)
        var isInternal = false
        try {
            if (file.parentFile == null
                || file.parentFile.canonicalFile == null
                || file.parentFile.canonicalFile == null
            ) {
                isInternal = false
            } else {
                // The reference directory is the public Podcasts folder under legacy external
                // storage and otherwise the app's external files directory. Its parent is compared
                // with toDir's parent.
                directory =
                    if (Environment.isExternalStorageLegacy()) {
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS)
                    } else {
                        fragment.app.applicationContext.getExternalFilesDir(null)
                    }

                val internal: File = directory!!.parentFile
                val external: File = toDir.parentFile
                // Canonical paths resolve symlinks and relative segments before they are compared.
                isInternal = external.canonicalPath == internal.canonicalPath
            }
        } catch (exception: java.lang.Exception) {
            isInternal = false
        } finally {
            // The finally block updates the title, summary and level checkbox whether or not
            // detection threw.
            var summary: String
            if (isInternal) {
                summary =
                    fragment.app.applicationContext.getString(com.dalsatix.R.string.internal_data_directory_summary)
            } else {
                summary =
                    fragment.app.applicationContext.getString(com.dalsatix.R.string.external_data_directory_summary)
            }
            fragment.rootPathPreference?.setTitle(toDir.absolutePath)
            fragment.rootPathPreference?.setSummary(summary)
            fragment.levelCheckBox?.setChecked(false)
            fragment.levelCheckBox?.setEnabled(false)
        }
    } else {
        // On failure the partial copy in toDir is removed before the error message is shown.
        FileUtils.deleteDirectory(toDir)
        progressDialog.dismiss()
        Snackbar.make(
            (fragment.view)!!,
            fragment.app.applicationContext.getString(messageId),
            Snackbar.LENGTH_LONG,
        )
            .setAction("Action", null).setAnchorView(com.dalsatix.R.id.footer)
            .show()
    }
}
