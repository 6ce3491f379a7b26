/*
 * Dismisses the progress dialog, then reloads map layers only when layer maps are enabled and the
 * source is visible.
 */
package unnamed

import android.app.ProgressDialog
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.maps.MapSource

internal suspend fun dismissDialogAndRefresh(
  dialog: ProgressDialog,
  fragment: MapMenuFragment,
  source: MapSource
) {
  dialog.dismiss()
  if (fragment.layerMapsEnabled && !source.isHidden) fragment.reloadMapLayers()
}
