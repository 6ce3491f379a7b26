/*
 * Dialog button handler that maps an `action` code to a location-permission step and ignores
 * `which`.
 */
package unnamed

import android.content.DialogInterface
import com.dalsatix.locations.LocationRequestManager

class LocationDialogClickListener(val manager: LocationRequestManager, val action: Int) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
      when (action) {
        0 -> manager.deviceUtils.openAppSettings()
        // Codes 1 and 3 request the permission again, and codes 0, 2 and any other value open the
        // app settings.
        1 -> manager.launchPermissionRequest()
        2 -> manager.deviceUtils.openAppSettings()
        3 -> manager.launchPermissionRequest()
        else -> {
          manager.deviceUtils.openAppSettings()
        }
      }
    }
}
