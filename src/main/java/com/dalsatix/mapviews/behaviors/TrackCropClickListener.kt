/*
 * Type 0 saves the crop by running TrackCropSaveTask in the behavior's IO coroutine scope. Any
 * other type records a cancel event and exits the current behavior.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import com.amplitude.ampli.ampli
import kotlinx.coroutines.launch

class TrackCropClickListener(val behavior: TrackCroppingBehavior, val type: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> behavior.activityIoCoroutineScope.launch {
        TrackCropSaveTask(behavior).run()
      }
      else -> {
        ampli.cancelTrackCrop()
        behavior.getBehaviorController().exitCurrentBehavior()
      }
    }
  }
}
