/*
 * Finishes saving a captured photo: it saves the waypoint, then stops early if photo saving is
 * turned off in settings. Without MediaStore permission, it launches a permission request with a
 * handler holding the photo. With permission and a photoUri, it copies the full-size file into
 * MediaStore. It then notifies any photo observer and clears the controller's persisted fields.
 */
package com.dalsatix.camera

import com.dalsatix.activities.MainActivity
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Waypoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ly.iterative.itly.Itly

import unnamed.PermissionRequest
import unnamed.PermissionResultHandler
import unnamed.photoSavedJob

suspend fun CoroutineScope.photoSaveCoroutine(
    controller: CameraController,
    waypoint: Waypoint,
    photo: Photo,
    activity: MainActivity,
) {
    Itly.takePhoto()
    waypoint.save(true, false)
    if (
        !controller.settingsController.getBoolean(controller.settingsKeys.KEY_ENABLE_SAVE_PHOTOS, true)
    ) {
        // Returning here skips both the observer notification and clearPersistedFields.
        return
    }
    if (!CameraController.mediaStorePermissionCheck(activity)) {
        val photoResultHandler = PermissionResultHandler(controller, activity, photo)

        // Launched on the controller's scope, so this function does not wait for the permission
        // outcome.
        controller.appMainCoroutineScope.launch {
            PermissionRequest(activity, photoResultHandler).run()
        }
    } else {
        if (controller.photoUri != null) {
            if (controller.mediaStoreUtils.insertPhotoInMediaStore(photo.fullSizeFile)) {
                CameraController.logger.info("New Acme Maps photo copied to MediaStore")
            }
        }
    }
    // Notify observers that a new photo is saved.
    controller.photoObserver?.let {
        // Also launched without awaiting, so clearPersistedFields below can run before the
        // observer job does.
        controller.appMainCoroutineScope.launch { photoSavedJob(it, photo) }
    } ?: CameraController.logger.warn("Camera Controller is missing the observer")

    controller.clearPersistedFields()
}
