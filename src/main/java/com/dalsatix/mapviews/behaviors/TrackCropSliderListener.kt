/*
 * Throttles crop line updates from a two-thumb slider to at most one every 50 ms, using the
 * behavior's startTimeMillis as the shared timestamp.
 */
package com.dalsatix.mapviews.behaviors

import com.google.android.material.slider.RangeSlider

class TrackCropSliderListener(val behavior: TrackCroppingBehavior) : RangeSlider.OnChangeListener {
  private var pendingSlider: RangeSlider? = null
  private val pendingUpdate = Runnable {
    pendingSlider?.let { slider ->
      if (slider.values.size == 2) {
        behavior.cropLine?.updateCrop(slider.values[0].toLong(), slider.values[1].toLong())
        behavior.startTimeMillis = System.currentTimeMillis()
      }
    }
  }
  override fun onValueChange(rangeSlider: RangeSlider, value: Float, fromUser: Boolean) {
    val now = System.currentTimeMillis()
    // Dropping the pending runnable first leaves only the newest change scheduled. For example, a
    // change at 0 ms applies at once, and a change at 30 ms is posted for 80 ms. If another change
    // comes at 60 ms, it replaces that post and runs at 110 ms.
    rangeSlider.removeCallbacks(pendingUpdate)

    // Throttle crop line updates while the slider is being dragged.
    if (now - behavior.startTimeMillis > 50 && rangeSlider.values.size == 2) {
      val start = rangeSlider.values[0]
      val stop = rangeSlider.values[1]
      behavior.cropLine?.let { line ->
        line.updateCrop(start.toLong(), stop.toLong())
      }
      behavior.startTimeMillis = now
    } else {
      pendingSlider = rangeSlider
      rangeSlider.postDelayed(pendingUpdate, 50)
    }
  }
}
