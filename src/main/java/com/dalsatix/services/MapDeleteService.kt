/*
 * Deletes a downloaded map in the background, then prunes routing tiles. deleteMap enqueues the
 * map's id and, if writes are allowed and the map isn't flagged yet, sets shouldDelete and saves.
 * onHandleWork looks the download up by id and deletes it only when its write flag is set.
 */
package com.dalsatix.services

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MapDeleteService : Hilt_MapDeleteService() {
  /**
   * Injected Controllers
   */
  @Inject lateinit var mapsProviderUtils: MapsProviderUtils
  @Inject lateinit var routingTileDownloadController: RoutingTileDownloadController

   override fun onHandleWork(intent: Intent) {
    // -1 is returned when the extra is missing, so such an intent stops here without pruning
    // routing tiles either.
    val mapDownloadId = intent.getLongExtra(DOWNLOAD_TO_DELETE, -1)
    if (mapDownloadId == -1L) {
      return
    }

    mapsProviderUtils.getMapDownload(mapDownloadId)?.let { download ->
      if (download.write) {
        download.delete(true)
      }
    }
    // Runs even if no download matches the id; completion is ignored.
    routingTileDownloadController.deleteUnneeded {}
  }

  companion object {
    const val JOB_ID = 1234
    @JvmField var DOWNLOAD_TO_DELETE = "download_to_delete"
    @JvmField var ACTION_MAP_DELETE =
        "com.dalsatix.gaiagps.android." + MapDeleteService::class.java.simpleName

    @JvmStatic
    fun deleteMap(context: Context, map: MapDownload) {
      val intent = Intent(context, MapDeleteService::class.java)
      intent.putExtra(DOWNLOAD_TO_DELETE, map.id)
      intent.action = ACTION_MAP_DELETE
      JobIntentService.enqueueWork(context, MapDeleteService::class.java, JOB_ID, intent)
      if (map.isWriteAllowed() && !map.shouldDelete) {
        map.shouldDelete = true
        map.save(true)
      }
    }
  }
}
