/*
 * Routes two-argument callbacks to one of six behaviours chosen by kind: fragment results for the
 * features list, track details, waypoint details and waypoint editor screens, bottom-sheet
 * navigation, and copying a header into an OkHttp request builder. Each branch first casts
 * wrapped, then key and value, to the types its caller supplies. The screen branches read values
 * from a result Bundle, compare them with the current state, and save or refresh only when
 * something changed. Branches 1 and 2 return null; all other kinds return Unit.
 */
package app.ui2

import android.os.Bundle
import app.bottomsheet.BottomSheetDestination
import app.bottomsheet.BottomSheetNavHostFragment
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.details.TrackDetails
import com.dalsatix.activities.details.WaypointDetails
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import okhttp3.Request

/**
 * Two-argument callback shared by fragment result listeners, request header copying and the
 * bottom-sheet nav host's navigator; [kind] selects the behaviour and [wrapped] is the object it
 * acts on.
 */
class FragmentResultHandler(
    private val wrapped: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The branch casts wrapped, key and value to the types for its kind. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(key: Any?, value: Any?): Any? = when (kind) {

        // The element id and type must both be present; a missing id reads as the -1 default and a
        // missing type as null, and either one skips the removal.
        0 -> (wrapped as FeaturesListFragment).run {
            val requestKey = key as String
            val result = value as Bundle
            if (requestKey == "KEY_ELEMENT_DELETED") {
                val elementId = result.getLong("KEY_ELEMENT_ID", -1L)
                val elementType = result.getString("KEY_ELEMENT_TYPE")
                if (elementId != -1L && elementType != null) {
                    // Observers are updated only when something was removed.
                    viewModel.removeFeature(elementId, elementType)
                }
            }
            Unit
        }

        1 -> (wrapped as TrackDetails).run {
            val requestKey = key as String
            val result = value as Bundle
            if (requestKey == "select_privacy_access_level_request_key") {
                val privacyAccessLevelIndex = result.getInt("selected_privacy_access_level", -1)
                // A missing key yields -1, which fails the lower bound. An index equal to
                // values().size fails the upper bound, so only a valid enum ordinal reaches the
                // lookup.
                if (privacyAccessLevelIndex >= 0 && privacyAccessLevelIndex < PrivacyAccessLevel.values().size) {
                    val selectedPrivacyAccessLevel = PrivacyAccessLevel.values()[privacyAccessLevelIndex]
                    val track = mapItem as Track
                    // Choosing the level the track already has causes no save and no adapter
                    // refresh.
                    if (track.getPrivacyAccessLevel() != selectedPrivacyAccessLevel) {
                        track.setPrivacyAccessLevel(selectedPrivacyAccessLevel)
                        if (selectedPrivacyAccessLevel != null) {
                            // The boolean public flag is set from the chosen level, so both fields
                            // describe the same visibility when the track is saved.
                            track.setPublic(selectedPrivacyAccessLevel.toLegacyBoolean())
                        }
                        (mapItem as Track).save(true, false)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            null
        }

        2 -> (wrapped as WaypointDetails).run {
            val requestKey = key as String
            val result = value as Bundle
            if (requestKey == "select_photo_visibility_request_key") {
                val isPublic = result.getBoolean("selected_public", false)

                // didChange collects changes to the waypoint and all its child rows, so the
                // adapter refreshes at most once. For example, if the waypoint is already public
                // and two of three children are private, choosing public saves those two children
                // and refreshes once.
                var didChange = false
                val wpt = mapItem as Waypoint
                if (wpt.isPublic() != isPublic) {
                    wpt.setPublic(isPublic)
                    wpt.save(null, true, false)
                    didChange = true
                }
                // Each child row that differs is saved on its own, so the children end up with the
                // waypoint's visibility even when the waypoint itself needed no change.
                for (childPhoto in (mapItem as Waypoint).getChildRows()) {
                    if (childPhoto.isPublic() != isPublic) {
                        childPhoto.setPublic(isPublic)
                        childPhoto.save(true, false)
                        didChange = true
                    }
                }

                if (didChange) {
                    adapter.notifyDataSetChanged()
                }
            }
            null
        }

        // If either navigator or its onNavigate callback is null, the safe calls drop the
        // navigation without an error.
        8 -> (wrapped as BottomSheetNavHostFragment).run {
            val destination = key as BottomSheetDestination
            val args = value as Bundle?
            navigator?.onNavigate?.invoke(destination, args)
            Unit
        }

        11 -> (wrapped as Request.Builder).run {
            val headerName = key as String
            val headerValue = value as String
            // A Content-Length header is never copied; return@run leaves only this lambda, so the
            // branch still returns Unit.
            if (headerName == "Content-Length") return@run

            addHeader(headerName, headerValue)
            Unit
        }

        // The key is ignored here; only the result Bundle is read.
        12 -> (wrapped as EditWaypointFragment).run {
            val result = value as Bundle
            val context = getContext()
            // When the fragment has no context, the result is dropped and neither the view model
            // nor the footer changes.
            if (context != null) {
                // Bundle.getLong returns 0 when the key is missing, so that case is passed on as
                // folder id 0.
                val folderId = result.getLong("parent folder id")
                viewModel.parentFolderSelectionChanged(folderId, context)

                // The footer is rebuilt only after the view model has taken the new parent folder.
                setupFooter()
            }
            Unit
        }

        // Kinds not listed here do nothing.
        else -> Unit
    }
}
