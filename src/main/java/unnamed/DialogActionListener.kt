package unnamed

import android.content.DialogInterface
import com.dalsatix.mapSourceManager.MapSourceManagerRow
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.launch

/**
 * Delete button of the map source confirmation (kind 5): the downloads made from the source go
 * first, then the source itself, on the controller's IO scope.
 */
class DialogActionListener(
  val downloads: List<MapDownload>,
  val kind: Int,
  val row: MapSourceManagerRow,
  val mapSource: MapSource,
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    row.mapSourceController.appIoCoroutineScope.launch {
      downloads.forEach { it.delete(true) }
      row.mapSourceController.deleteMapSource(mapSource.sourceKey, true)
    }
  }
}
