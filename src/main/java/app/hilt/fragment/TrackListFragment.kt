/*
 * Lists saved tracks from TrackUris.tracksUri, excluding rows whose ttype is route or polygon,
 * using TrackSavedListAdapter rows sorted by name or newest start time. A position is turned into
 * an id through separatedListAdapter, and the track is loaded by that id. Deleting exactly one
 * item hands it straight to a task. Any other count first builds a prompt whose buttons carry the
 * ids. Subclasses can change the title, the base selection and the analytics screen name.
 */
package app.hilt.fragment

import android.database.Cursor
import android.net.Uri

import com.dalsatix.android.gaiagps.pro.R

import app.data.LocationsDao
import app.data.Track
import app.data.TrackUris
import app.jobs.SuspendTask
import platform.AnalyticsController
import vq.f0_2
import x8.b_2
import app.sync3.CloudFolderSync

import java.util.ArrayList

open class TrackListFragment : HiltBaseFragment<Track>() {

    lateinit var locationsProviderUtils: LocationsDao
    lateinit var analyticsController: AnalyticsController

    final override fun onPrepare() {
        sortHeader.addSortOption(R.string.name, "name COLLATE NOCASE")
        // NOCASE makes the name sort case-insensitive, and the date sort puts the most recent
        // start first.
        sortHeader.addSortOption(R.string.date, "starttime DESC")
    }

    override fun getTitleText(): String {
        return app.getString(R.string.tracks)
    }

    final override fun createAdapter(): BaseCursorAdapter {
        // Passes activity, which may be null.
        return TrackSavedListAdapter(activity, null as Cursor?)
    }

    final override fun getProjection(): Array<String?>? {
        return null
    }

    override fun getBaseSelection(): String {
        // coalesce turns a null ttype into an empty string, so those tracks are kept. A bare NULL
        // NOT IN (...) evaluates to NULL, which would drop them.
        return "coalesce(ttype, '') NOT IN ('route', 'polygon') "
    }

    final override fun getItem(position: Int): CloudFolderSync? {
        val trackId = separatedListAdapter.getItemId(position)
        return locationsProviderUtils.getTrackById(trackId)
    }

    final override fun getContentUri(): Uri {
        return TrackUris.tracksUri
    }

    final override fun getFilterType(): Int {
        return 1
    }

    final override fun deleteItems(itemIds: ArrayList<*>) {
        // Only a size of exactly 1 skips the prompt, so zero ids also go to the prompt branch. If
        // the fragment has no activity, nothing happens.
        if (itemIds.size == 1) {
            // Passes the scope, two nulls, a SuspendTask built from this fragment, the ids and the
            // number 23, and the value 3 to f0_2.x.
            f0_2.x(
                ioCoroutineScope,
                null,
                null,
                SuspendTask(this, itemIds, null, 23),
                3
            )
        } else {
            activity?.let {
                // b_2 is built from the activity and 0. o receives the message resource, r and q
                // receive button labels with ItemIdsActionListener variants 0 and 1, p receives
                // cancel with no listener, and the result of c() is shown.
                val alertDialogBuilder = b_2(it, 0)
                alertDialogBuilder.o(R.string.delete_waypoints_with_multiple_tracks)
                alertDialogBuilder.r(
                    R.string.delete_waypoints_button,
                    ItemIdsActionListener(this, itemIds, 0)
                )
                alertDialogBuilder.q(
                    R.string.no,
                    ItemIdsActionListener(this, itemIds, 1)
                )
                alertDialogBuilder.p(R.string.cancel, null)
                alertDialogBuilder.c().show()
            }
        }
    }

    /**
     * onResume reports whatever this returns, so an override changes the tracked screen name.
     */
    open fun getAnalyticsScreenName(): String {
        return "Saved Tracks Fragment"
    }

    final override fun onResume() {
        super.onResume()
        analyticsController.trackScreen(getAnalyticsScreenName())
    }

    companion object {
        const val INITIAL_SORT_INDEX = 0
    }
}
