package com.dalsatix.util

import android.Manifest
import android.os.Build
import androidx.core.content.PermissionChecker
import com.dalsatix.activities.MainActivity

/**
 * Runtime permission requests of the main activity. A request goes out through
 * MainActivity.launchPermissionContract, and MainActivityListener hands the launcher's result to
 * handleResult, which answers the callback of the pending request. Already granted permissions are
 * answered at once, without a prompt.
 */
class PermissionCheck {

    fun interface PermissionCallback {
        fun exec(granted: Boolean)
    }

    fun interface Callback {
        fun exec(granted: Boolean)
    }

    private var pendingCallback: PermissionCallback? = null

    fun verifyNotification(callback: PermissionCallback, activity: MainActivity) {
        verify(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), callback)
    }

    fun verifyPhotoPermission(callback: PermissionCallback, activity: MainActivity) {
        verify(activity, arrayOf(Manifest.permission.CAMERA), callback)
    }

    /**
     * The media store permissions CameraController.mediaStorePermissionCheck tests: READ_MEDIA_IMAGES
     * from Tiramisu on, write and read external storage before it.
     */
    fun verifyStoragePermissions(callback: PermissionCallback, activity: MainActivity) {
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        verify(activity, permissions, callback)
    }

    private fun verify(activity: MainActivity, permissions: Array<String>, callback: PermissionCallback) {
        if (permissions.all { PermissionChecker.checkSelfPermission(activity, it) == PermissionChecker.PERMISSION_GRANTED }) {
            callback.exec(true)
            return
        }
        pendingCallback = callback
        activity.launchPermissionContract(permissions)
    }

    /**
     * Granted only when every requested permission was granted. A result with no request pending
     * is ignored.
     */
    fun handleResult(results: Map<String, Boolean>) {
        val callback = pendingCallback ?: return
        pendingCallback = null
        callback.exec(results.isNotEmpty() && results.values.all { it })
    }
}

fun photoPermissionCheck(activity: MainActivity, callback: PermissionCheck.PermissionCallback) {
    activity.permission.verifyPhotoPermission(callback, activity)
}

fun galleryStoragePermissionCheck(activity: MainActivity, callback: PermissionCheck.PermissionCallback) {
    activity.permission.verifyStoragePermissions(callback, activity)
}

/**
 * Runs onGranted once the gallery storage permissions are granted; a denial runs nothing.
 */
fun MainActivity.galleryStoragePermissionCheck(onGranted: () -> Unit) {
    galleryStoragePermissionCheck(this) { granted ->
        if (granted) {
            onGranted()
        }
    }
}
