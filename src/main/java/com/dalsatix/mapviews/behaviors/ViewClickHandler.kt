/*
 * Type 0 stops shove tracking and goes back through the launch context, and type 1 exits the
 * current behavior. Other types move the camera center to the latest known location.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import utils.toPoint

class ViewClickHandler(val behavior: MapBehavior, val type: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        behavior as DownloadMapBehavior
        behavior.stopShoveTracking()
        behavior.app.launchContext.onBackPressed()
      }
      1 -> {
        behavior as LocationProviderUtils
        behavior.getBehaviorController().exitCurrentBehavior()
      }
      else -> {
        behavior as LocationCenterFragment
        // When no location has been received yet, the click does nothing.
        behavior.viewModel.locationLiveData.value?.let {
          val location = it.first
          val cameraOptions = behavior.getCameraOptionsBuilder().center(location.toPoint()).build()
          behavior.moveCamera(cameraOptions, false)
        }
      }
    }
  }
}
