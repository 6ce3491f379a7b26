/*
 * Holds two privacy helpers. One stores the chosen access level in settings only for a private
 * profile and reports that flag to a callback. The other builds a deleted-object row from a type,
 * a key and a sync flag and inserts it through the content resolver.
 */
package app.privacy

import android.content.ContentValues
import com.dalsatix.locations.PrivacyAccessLevel
import data.DeletedRecord
import data.DeletedTable
import repository.LocationDatabase

class PrivacySettingCoroutine {
    fun runSettingsUpdate(
        viewModel: PrivacySettingsViewModel,
        isPrivate: Boolean,
        accessLevel: PrivacyAccessLevel,
        update: (success: Boolean) -> Unit
    ) {
        if (isPrivate) {
            val settingsController = viewModel.settingsController
            settingsController.putString(
                settingsController.settingsKeys.privacyAccessLevelKey,
                accessLevel.jsonString,
            )
        }
        // The callback receives isPrivate itself, so false is reported whenever nothing was
        // stored.
        update(isPrivate)
    }

    fun runDeletedInsert(
        locationDatabase: LocationDatabase,
        objectType: String,
        objectKey: String,
        shouldSync: Boolean,
    ) {
        val providerUtils = locationDatabase.providerUtils
        val deleted = DeletedRecord(objectType, objectKey, shouldSync, -1L)
        deleted.id = -1L
        val resolver = providerUtils.resolver()
        val values = ContentValues()
        // With the id fixed at -1 this check fails, so the row is inserted without an _id column.
        if (deleted.id >= 0L) {
            values.put("_id", deleted.id)
        }
        values.put("guid", objectKey)
        values.put("objectype", objectType)
        values.put("permanent", shouldSync)
        resolver.insert(DeletedTable.CONTENT_URI, values)
    }

}
