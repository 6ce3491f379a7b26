/*
 * Opens the photo-title name dialog for a camera capture. The bundle sets the title string
 * resource, and a callback built from the controller, activity, photo list and location handles
 * the entered name. The dialog is then shown through a new fragment transaction from the
 * activity's fragment manager.
 */
package unnamed

import android.location.Location
import android.os.Bundle
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.Photo
import com.dalsatix.subviews.EnterNameDialog

internal class ShowPhotoNameDialog(
  private val activity: MainActivity,
  private val controller: CameraController,
  private val waypointList: List<Photo>,
  private val location: Location,
) {
  fun show() {
    val nameDialog = EnterNameDialog()
    val bundle = Bundle()
    bundle.putInt("bar-title-resource-id", R.string.enter_photo_title)
    nameDialog.arguments = bundle
    nameDialog.setNameDialogListener(
      CameraController.NameDialogCallback(controller, activity, waypointList, location))
    val ft = (activity.supportFragmentManager).beginTransaction()
    nameDialog.showAllowingStateLoss(ft, "photoNameDialog")
  }
}
