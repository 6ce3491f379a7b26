/*
 * Handles fragment results for a SaveObjectFragment by passing the chosen parent folder, activity
 * or privacy access level to its view model. invoke swaps its arguments into handleSaveResult.
 * kind picks the branch: 0 for folder, 1 for activity, any other value for privacy level.
 * requestKey is never read.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.Track
import com.dalsatix.saveObjectFragments.SaveObjectFragment

// kind selects which fragment result this listener handles.
class SaveObjectFragmentResultListener(val fragment: SaveObjectFragment, val kind: Int) : Function2<String, Bundle, Unit> {
    fun handleSaveResult(bundle: Bundle, requestKey: String) {
        when (kind) {
            0 -> {
                val context: Context? = fragment.getContext()
                if (context != null) {
                    // getLong returns 0 when the key is absent, so a missing folder id is passed
                    // on as 0.
                    val folderId = bundle.getLong("parent folder id")
                    fragment.viewModel.parentFolderSelectionChanged(folderId, context)
                }
            }
            1 -> {
                val activityId = bundle.getString("selected_activity_id")
                // Null or empty ids are skipped, which the later !! relies on.
                if ((activityId?.length ?: 0) > 0) {
                    val activity = fragment.activitiesController.findActivityById(activityId!!)

                    if (activity != null) {
                        val context2: Context? = fragment.getContext()
                        if (context2 != null) {
                            // The activity change is applied only while the item being saved is a
                            // Track. For other items the found activity is dropped.
                            if (fragment.viewModel.itemToSave.value is Track) {
                                fragment.log.info("updating activity on track recording")
                                fragment.viewModel
                                    .activityChange(context2, activity, fragment.binding.nameSaveNameBox.getText().toString())
                            }
                        } else {
                            // Reached when the activity was found but the fragment has no context,
                            // so nothing is updated.
                            fragment.log.warn("save object fragment without a context in onCreate")
                        }
                    }
                }
            }
            else -> {
                // The -1 default together with getOrNull means a missing or out-of-range ordinal
                // posts nothing. For example, index 1 selects the second PrivacyAccessLevel
                // constant.
                val index = bundle.getInt("selected_privacy_access_level", -1)
                val privacyAccessLevel = PrivacyAccessLevel.values().getOrNull(index)
                if (privacyAccessLevel != null) {
                    fragment.viewModel.givenPrivacyAccessLevel.postValue(privacyAccessLevel)
                }
            }
        }
    }

    override fun invoke(p1: String, p2: Bundle) {
        handleSaveResult(p2, p1)
    }
}
