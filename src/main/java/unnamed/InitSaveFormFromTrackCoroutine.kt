/*
 * Copies a track's name, color, notes, privacy level and optional folder into the save form's view
 * model. For tracks and routes, it then picks the track's activity type.
 */
package unnamed

import com.dalsatix.locations.Folder
import com.dalsatix.locations.Track
import com.dalsatix.locations.effectiveValue
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel

internal suspend fun initSaveFormFromTrackCoroutine(objectToSave: Track?, selectedFolder: Folder?, model: SaveAndDownloadViewModel, track: Track) {
    if (objectToSave != null) {
        model.itemToSave.value = objectToSave
    }
    if (selectedFolder != null) {
        // Folder and name are posted, so they apply in a later main-thread update; color, notes
        // and privacy are set at once.
        model.parentFolderId.postValue(selectedFolder.id)
        model.parentFolderTitle.postValue(selectedFolder.name)
    }
    model.givenName.postValue(track.name)
    model.givenColor.value = track.color
    model.givenNotes.value = track.notes
    model.givenPrivacyAccessLevel.value = effectiveValue(
        track.privacyAccessLevel, track.isPublic
    )

    if (model.itemType == UserSaveableObjectType.TRACK || model.itemType == UserSaveableObjectType.ROUTE) {
        // Only the first activity entry counts; an empty string is treated as none, so activity
        // setup is skipped.
        val maybeActivity = track.activity.firstOrNull()
        if (maybeActivity != null) {
            val existingActivityType = maybeActivity.ifEmpty { null }
            if (existingActivityType != null) {
                // Selecting the type and defaulting the color run only after the activities
                // controller has initialized.
                model.activitiesController.initializeActivities {
                    model.selectActivityType(existingActivityType)
                    model.initializeColorIfNotSet(track, model.itemType)
                }
            }
        }
    }
}
