/*
 * Lists saved map downloads. It supplies the query URI, the filter, sort orders and folder related
 * type 3 to its Hilt-generated base, and it creates the adapter through the injected factory.
 * Selected items are deleted in a coroutine on the IO scope.
 */
package com.dalsatix.activities.savedLists

import android.net.Uri

import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapDownloadColumns
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapsProviderUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import unnamed.deleteMapDownloadsCoroutine

@AndroidEntryPoint
class MapDownloadSavedList : Hilt_MapDownloadSavedList<MapDownload>() {

  @Inject
  lateinit var analyticsController: AnalyticsController

  @Inject
  lateinit var mapDownloadController: MapDownloadController

  @Inject
  lateinit var mapDownloadFactory: MapDownloadSavedListAdapter.Factory

  @Inject lateinit var mapsProviderUtils: MapsProviderUtils

  override fun addSortOptions() {
    // Each entry pairs a label with an SQL ordering; names sort case-insensitively and dates
    // newest first.
    sortHeader.addItem(R.string.name, "name COLLATE NOCASE")
    sortHeader.addItem(R.string.date, "timecreated DESC")
  }

  override fun createSavedListAdapter(): BaseSavedListAdapter<MapDownload> {
    return mapDownloadFactory.create()
  }

  override fun getContentUri(): Uri {
    return MapDownloadColumns.CONTENT_URI
  }

  override fun getFolderColumnsRelatedType(): Int {
    return 3
  }

  override fun getListTypeName(): String {
    return app.getString(R.string.maps)
  }

  override fun getProjection(): Array<String>? {
    return null
  }

  override fun getTypeSelection(): String {
    // Keeps rows whose relatedtype is not 'savedItem' and that are user-created or have
    // layeredmaporder '-1' or 0, excluding rows marked for deletion or hidden. COALESCE lets a
    // null relatedtype pass the first test.
    return "COALESCE(relatedtype, '') != 'savedItem' AND (usercreated = 1 OR layeredmaporder = '-1' OR layeredmaporder = 0) AND shoulddelete = 0 AND hidden = 0"
  }

  override fun itemAtPosition(position: Int): MapDownload? {
    // The list position is first mapped to a stored id, which need not equal the position, before
    // the download is loaded.
    val id = separatedListAdapter.getRealItemId(position)
    return mapsProviderUtils.getMapDownload(id)
  }

  override fun onResume() {
    super.onResume()
    analyticsController.trackScreen("Saved Maps Fragment")
  }

  override fun removeSelectedItemIds(itemIds: List<TypeIdentifier>) {
    ioCoroutineScope.launch { deleteMapDownloadsCoroutine(itemIds, this@MapDownloadSavedList) }
  }
}
