/*
 * Lets a suspending caller pick one image and get back its URI, or null. A storage-permission
 * denial shows a toast and returns null. When permission is granted, the caller's continuation is
 * stored under a lock and a gallery pick intent is launched. If no app handles that intent, a
 * get-content intent for any image type is tried instead. The launcher is registered at
 * construction, and it resumes the stored continuation with the returned intent. Only one pick
 * runs at a time: a call made while another is still waiting returns null at once.
 */
package com.dalsatix.camera

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.PermissionCheck
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.slf4j.Logger

class PhotoPicker @Inject constructor(val mainActivity: MainActivity, val locationsProviderUtils: LocationsProviderUtils) {
    private val lock = ReentrantLock()
    /**
     * Holds the caller between launch and result; once resumed, a continuation is no longer
     * active, so a stale reference here doesn't block later picks.
     */
    private var pendingContinuation: CancellableContinuation<Intent?>? = null
    private val pickerLauncher: ActivityResultLauncher<Intent> = mainActivity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        pendingContinuation?.takeIf { it.isActive }?.resume(result.data)
    }

    suspend fun pickPhoto(): Uri? = suspendCancellableCoroutine<Intent?> { continuation ->
        MapApplication.verifyStoragePermission(object : PermissionCheck.Callback {
            override fun exec(granted: Boolean) {
                if (granted) {
                    // The lock makes the check and the store of the pending continuation one
                    // atomic step across concurrent calls.
                    lock.withLock {
                        if (pendingContinuation?.isActive == true) {
                            logger.debug("Continuation already exists")
                            continuation.resume(null)
                            // withLock is inline, so this returns from exec, releasing the lock
                            // without launching anything.
                            return
                        } else {
                            pendingContinuation = continuation
                        }
                    }
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    try {
                        pickerLauncher.launch(intent)
                    } catch (e: ActivityNotFoundException) {
                        logger.debug("Could not open picker, trying GET_CONTENT")
                        val fallbackIntent = Intent(Intent.ACTION_GET_CONTENT)
                        fallbackIntent.type = "image/*"
                        try {
                            pickerLauncher.launch(fallbackIntent)
                        } catch (e: ActivityNotFoundException) {
                            logger.warn("Could not open photo picker")
                            // With neither picker available, the caller gets null instead of
                            // waiting forever.
                            continuation.resume(null)
                        }
                    }
                } else {
                    Toast.makeText(mainActivity, R.string.photo_without_permission, Toast.LENGTH_LONG)
                        .show()
                    continuation.resume(null)
                }
            }
        })
    }?.data


    companion object {
        private val logger: Logger = LogUtil.getLogger(PhotoPicker::class.java)
    }
}
