/*
 * Dialog button handler whose behavior depends on which constructor built it. The map-menu form
 * shows a non-cancelable, indeterminate progress dialog and launches a coroutine that deletes the
 * given map downloads, passing it that dialog. The notification form passes the current and new
 * map sources and the callback to a runnable on the app's background thread. The button index is
 * ignored.
 */
package unnamed

import android.app.ProgressDialog
import android.content.DialogInterface
import com.dalsatix.R
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.NotificationCallback
import kotlinx.coroutines.launch

class MapSourceDialogClickListener : DialogInterface.OnClickListener {
   /**
    * Set to 0 by the map-menu constructor and 1 by the notification one; onClick casts owner,
    * payload and extra according to it.
    */
   val kind: Int
   val owner: Any
   val mapSource: MapSource
   val payload: Any
   val extra: Any

   constructor(owner: MapMenuFragment, payload: List<*>, extra: String, mapSource: MapSource) {
      this.kind = 0
      this.owner = owner
      this.mapSource = mapSource
      this.payload = payload
      this.extra = extra
   }

   /**
    * In this form payload holds the new map source and mapSource holds the current one.
    */
   constructor(owner: MapSourceUpdateNotification, mapSource: MapSource, payload: MapSource, extra: NotificationCallback) {
      this.kind = 1
      this.owner = owner
      this.mapSource = mapSource
      this.payload = payload
      this.extra = extra
   }

   override fun onClick(dialog: DialogInterface, index: Int) {
      when (this.kind) {
         0 -> {
            val fragment = this.owner as MapMenuFragment
            @Suppress("UNCHECKED_CAST")
            val downloads = this.payload as List<MapDownload>
            val mapSourceKey = this.extra as String
            val progress = ProgressDialog(fragment.activity)
            progress.setTitle(fragment.getString(R.string.deleting_map_download_title))
            // Style 0 is the spinner style.
            progress.setProgressStyle(0)
            // Cannot be dismissed by the user while the deletion runs; the coroutine receives the
            // dialog.
            progress.setCancelable(false)
            progress.setIndeterminate(true)
            progress.show()
            fragment.coroutineScope.launch(
               block = DeleteMapSourcesCoroutine(downloads, fragment, mapSourceKey, progress, this.mapSource)
            )
         }
         else -> {
            val notification = this.owner as MapSourceUpdateNotification
            val newMapSource = this.payload as MapSource
            val callback = this.extra as NotificationCallback
            notification.app.runOnBackgroundThread(
               FourValueDispatchRunnable(13, notification, this.mapSource, newMapSource, callback)
            )
         }
      }
   }
}
