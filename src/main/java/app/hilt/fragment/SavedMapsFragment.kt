/*
 * Configures the saved-list fragment for map downloads by supplying the content URI, a selection
 * filter, sort options and the adapter. A list position becomes a MapDownload by taking the
 * adapter's item id and loading that download. Deletion is launched on ioCoroutineScope.
 */
package app.hilt.fragment

import android.net.Uri
import app.coroutines.CoroutineLauncher
import app.di.FolderFactory
import app.support2.CoroutineTask
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.maps.MapsColumns
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import platform.AnalyticsController

@AndroidEntryPoint
class SavedMapsFragment : BaseSavedListFragment<MapDownload>() {
    @Inject
    lateinit var mapsProviderUtils: MapSourceCacheManager
    @Inject
    lateinit var mapsSource: MapDownloadController
    @Inject
    lateinit var mapDownloadFactory: FolderFactory
    @Inject
    lateinit var analyticsController: AnalyticsController

    override fun createAdapter() = mapDownloadFactory.create(null, null)

    override fun getFilterType() = 3

    override fun getTitle(): String = app.getString(R.string.maps)

    override fun getContentUri(): Uri = MapsColumns.CONTENT_URI

    /**
     * A null projection asks the provider for all columns.
     */
    override fun getProjection(): Array<String>? = null

    /**
     * Drops rows whose relatedtype is 'savedItem' (COALESCE makes NULL compare as ''), keeps rows
     * with usercreated = 1 or layeredmaporder '-1' or 0, and excludes rows flagged shoulddelete or
     * hidden.
     */
    override fun getBaseSelection() =
        "COALESCE(relatedtype, '') != 'savedItem' AND (usercreated = 1 OR layeredmaporder = '-1' OR layeredmaporder = 0) AND shoulddelete = 0 AND hidden = 0"

    override fun getItem(position: Int) = mapsProviderUtils.getDownloadById(separatedListAdapter.getItemIdAt(position))

    override fun onPrepare() {
        // Options are offered in the order added, each paired with a raw SQL ORDER BY fragment.
        sortHeader.addSortOption(R.string.name, "name COLLATE NOCASE")
        sortHeader.addSortOption(R.string.date, "timecreated DESC")
    }

    override fun deleteItems(itemIds: ArrayList<Long>) {
        val flags = 5 or 3
        // The selected ids and this fragment go to a CoroutineTask with code 23.
        CoroutineLauncher.launch(ioCoroutineScope, null, null, CoroutineTask(itemIds, this, null, 23), 3)
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Saved Maps Fragment")
    }
}
