/*
 * A saved-list screen for tracks. It gives the base list a content URI, a selection that leaves
 * out rows whose ttype is route or polygon, the sort choices and a track adapter. It loads a Track
 * from the id under a list position. Deleting a single selected track starts in the background at
 * once, while several selections first ask through a dialog. The screen name is reported to
 * analytics on every resume.
 */
package com.dalsatix.activities.savedLists

import android.net.Uri

import androidx.appcompat.app.AlertDialog

import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.TracksColumns

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.DeleteDialogClickListener
import unnamed.DeleteItemsContinuation

@AndroidEntryPoint
open class TrackSavedList : Hilt_TrackSavedList<Track>() {
    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    override fun getListTypeName(): String = app.getString(R.string.tracks)

    open fun getScreenName(): String = "Saved Tracks Fragment"

    override fun addSortOptions() {
        // The name sort ignores case, and the date sort puts the latest start time first.
        sortHeader.addItem(R.string.name, "name COLLATE NOCASE")
        sortHeader.addItem(R.string.date, "starttime DESC")
    }

    override fun itemAtPosition(position: Int): Track? {
        return locationsProviderUtils.getTrack(separatedListAdapter.getRealItemId(position))
    }

    override fun getProjection(): Array<String>? = null

    override fun getTypeSelection(): String {
        // coalesce turns a null ttype into '' so that such rows stay in the list. Without it, NOT
        // IN on a null value would drop them.
        return "coalesce(ttype, '') NOT IN ('route', 'polygon') "
    }

    override fun getContentUri(): Uri {
        return TracksColumns.CONTENT_URI
    }

    override fun getFolderColumnsRelatedType(): Int {
        return 1
    }

    override fun createSavedListAdapter(): BaseSavedListAdapter<Track> {
        // activity may be null here, and the adapter starts without a cursor.
        return TrackSavedListAdapter(activity, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeSelectedItemIds(itemIds: List<TypeIdentifier>) {
        if (itemIds.size == 1) {
            // A single selection is removed in the background without asking
            ioCoroutineScope.launch(
                block = DeleteItemsContinuation(this, itemIds, null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            // With no attached activity, no dialog is shown and nothing is deleted. The positive
            // button passes 0 and the neutral button passes 1.
            activity?.let {
                AlertDialog.Builder(it)
                    .setMessage(R.string.delete_waypoints_with_multiple_tracks)
                    .setPositiveButton(
                        R.string.delete_waypoints_button,
                        DeleteDialogClickListener(this, itemIds, DEFAULT_INDEX)
                    )
                    .setNeutralButton(
                        R.string.no,
                        DeleteDialogClickListener(this, itemIds, 1)
                    )
                    .setNegativeButton(R.string.cancel, null).create().show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume; subclasses change the reported name by overriding getScreenName.
        analyticsController.trackScreen(getScreenName())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
