/*
 * Deletes each of the given map downloads, then removes the named map source through the
 * fragment's mapSourceController. Finally it switches to the fragment's main dispatcher and passes
 * the progress dialog, fragment and source to dismissDialogAndRefresh.
 */
package unnamed

import android.app.ProgressDialog
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.withContext

/* Delete map data */
class DeleteMapSourcesCoroutine(
    val mapDownloads: List<MapDownload>,
    val fragment: MapMenuFragment,
    private val mapSourceName: String,
    private val progressDialog: ProgressDialog,
    private val mapSource: MapSource
) {
    suspend fun run() {
        mapDownloads.forEach {download ->
            download.delete(true)
        }
        fragment.mapSourceController.deleteMapSource(
            mapSourceName,
            true
        )
        // Only this last step is moved onto the main dispatcher; the deletions above run in
        // whatever context calls run().
        withContext(fragment.mainDispatcher) { dismissDialogAndRefresh(progressDialog, fragment, mapSource) }
    }
}
