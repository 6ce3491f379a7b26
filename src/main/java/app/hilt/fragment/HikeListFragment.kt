/*
 * Lists saved hikes from SavedItemsContract.CONTENT_URI, with rows produced by the adapter from an
 * injected provider and sorting by name or newest time. A position is turned into an id through
 * separatedListAdapter and then into a saved item with getRelatedById. A click opens the hike page
 * only for KnownRoute items whose relatedId parses as a number. Deletion hands the chosen ids to a
 * task, and each resume reports the screen.
 */
package app.hilt.fragment

import android.net.Uri
import android.view.View

import com.dalsatix.android.gaiagps.pro.R

import app.di.ProviderFactory
import app.data.LocationsDao
import app.data.SavedItem
import app.data.SavedItemsContract
import app.support2.CoroutineTask
import app.elementpage.ElementNavigator
import platform.AnalyticsController
import vq.f0_2
import app.sync3.CloudFolderSync

import java.util.ArrayList

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class HikeListFragment : HiltFragmentC<SavedItem>() {

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(HikeListFragment::class.java)
    }

    lateinit var locationsProviderUtils: LocationsDao
    lateinit var hikeAdapterProvider: ProviderFactory
    lateinit var hikeSearchUriHandler: ElementNavigator
    lateinit var analyticsController: AnalyticsController

    override fun onPrepare() {
        // The options are ORDER BY fragments. NOCASE makes the name sort case-insensitive, and the
        // date sort puts the newest first.
        sortHeader.addSortOption(R.string.name, "name COLLATE NOCASE")
        sortHeader.addSortOption(R.string.date, "time DESC")
    }

    public override fun getItem(position: Int): CloudFolderSync? {
        // A null from getRelatedById is returned as is.
        val hikeId = separatedListAdapter.getItemId(position)
        return locationsProviderUtils.getRelatedById(hikeId)
    }

    override fun getTitleText(): String {
        return app.getString(R.string.hikes)
    }

    override fun createAdapter(): BaseCursorAdapter {
        // The cast throws if the provider yields anything other than a BaseCursorAdapter.
        return hikeAdapterProvider.get() as BaseCursorAdapter
    }

    override fun getProjection(): Array<String?>? {
        return null
    }

    override fun onItemClicked(v: View, position: Int, id: Long) {
        val clickedItem = separatedListAdapter.getItemId(position)
        val model = locationsProviderUtils.getRelatedById(clickedItem)
        // For example, a relatedId of "123" opens showHikePage(123). A relatedId of "abc" throws
        // NumberFormatException, which is logged, and nothing opens. Any other relatedType only
        // logs.
        if (model == null) {
            LOG.error("Unable to get item at position")
        } else if (model.relatedType == "KnownRoute") {
            try {
                val relatedId = model.relatedId
                val navigator = hikeSearchUriHandler
                val hikeId = relatedId.toLong()
                navigator.showHikePage(hikeId)
            } catch (e: NumberFormatException) {
                LOG.error("Invalid number format on SavedItem", e)
            }
        } else {
            LOG.error("Unexpected relatedType value")
        }
    }

    override fun getContentUri(): Uri {
        return SavedItemsContract.CONTENT_URI
    }

    override fun deleteItems(itemIds: ArrayList<*>) {
        // Passes the scope, two nulls, a CoroutineTask built from the ids, this fragment and the
        // number 20, and the value 3 to f0_2.x.
        val coroutineScope = ioCoroutineScope
        f0_2.x(
            coroutineScope,
            null,
            null,
            CoroutineTask(itemIds, this, null, 20),
            3
        )
    }

    override fun onResume() {
        super.onResume()
        // The same fixed screen name is reported on every resume.
        analyticsController.trackScreen("Saved Hikes Fragment")
    }
}
