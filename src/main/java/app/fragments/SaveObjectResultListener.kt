/*
 * Applies fragment results returned to the save-object screen, invoked with a request key and a
 * result bundle; only the bundle is read, and resultType picks the branch. Type 0 sets the folder
 * chosen in the folder picker. Type 1 turns a returned index into a PrivacyAccessLevel and posts
 * it. Any other type looks up a chosen activity. For download types that carry an activity, it
 * updates the shared view model and the name of any selected track.
 */
package app.fragments

import android.os.Bundle
import app.base.HiltContextWrapper
import app.data.Track
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import kotlin.jvm.functions.Function2

class SaveObjectResultListener(val saveObjectFragment: SaveObjectFragment, private val resultType: Int) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (resultType) {
            0 -> {
                val context = saveObjectFragment.context
                if (context != null) {
                    // getLong returns 0 when the key is absent, so such a result selects folder 0.
                    // The cast throws ClassCastException if the context is not a
                    // HiltContextWrapper.
                    val parentFolderId = bundle.getLong("parent folder id")
                    saveObjectFragment.currentViewModel.setSelectedFolder(parentFolderId, context as HiltContextWrapper)
                }
            }
            1 -> {
                // An absent key gives -1, and getOrNull turns that, or any index past the last
                // level, into null, so the result changes nothing. For example, 1 picks the second
                // declared level.
                val selectedAccessId = bundle.getInt("selected_privacy_access_level", -1)
                val privacyType = PrivacyAccessLevel.values().getOrNull(selectedAccessId)
                if (privacyType != null) {
                    // postValue can be called from any thread, and observers receive the level
                    // later on the main thread.
                    saveObjectFragment.currentViewModel.errorState.postValue(privacyType)
                }
            }
            else -> {
                if (saveObjectFragment.context != null) {
                    val activityId = bundle.getString("selected_activity_id")
                    if (activityId != null) {
                        // A null type falls through to the warning below. A type with an empty id
                        // is ignored without any log.
                        val activityType = saveObjectFragment.activitiesController.findActivityType(activityId)
                        if (activityType != null) {
                            saveObjectFragment.logger.info("updating activity on track in SaveObjectFragment")
                            if (activityType.id.isNotEmpty()) {
                                val context = saveObjectFragment.context
                                if (context != null) {
                                    // Only download types whose hasActivity is true take the
                                    // activity; for others the shared state stays as it was.
                                    if (saveObjectFragment.currentViewModel.downloadType.hasActivity) {
                                        saveObjectFragment.logger.info("updating activity on track recording")
                                        val sharedViewModel = saveObjectFragment.sharedViewModel
                                        val typedName = saveObjectFragment.binding.searchInput.text.toString()
                                        val track = sharedViewModel.selectedItem.value as? Track
                                        if (track != null) {
                                            // The typed name is stored on the track before
                                            // resolveActivityName runs on it. The name it returns
                                            // then replaces it and is also published in
                                            // activityName.
                                            track.name = typedName
                                            val name =
                                                track.resolveActivityName(context as HiltContextWrapper, sharedViewModel.activitiesController, activityType)
                                            track.name = name
                                            sharedViewModel.activityName.value = name
                                        }
                                        // The choice and display name are set even when the
                                        // selected item is not a Track. The display name is the
                                        // localized string for the type's nameRes.
                                        sharedViewModel.activityChoice.value = activityType
                                        sharedViewModel.activityDisplayName.value = context.getString(activityType.nameRes)
                                    }
                                } else {
                                    saveObjectFragment.logger.error("save object fragment without a context for the ACTIVITY in onCreate")
                                }
                            }
                        } else {
                            saveObjectFragment.logger.warn("newActivity should not be empty with any fragment result")
                        }
                    }
                }
            }
        }
    }
}
