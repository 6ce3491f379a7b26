package com.dalsatix.mapviews.behaviors

import com.google.android.material.slider.RangeSlider

class TrackCropSliderListener(val behavior: TrackCroppingBehavior) : RangeSlider.OnChangeListener {
  override fun onValueChange(rangeSlider: RangeSlider, value: Float, fromUser: Boolean) {
    val now = System.currentTimeMillis()

    // Throttle crop line updates while the slider is being dragged.
    if (now - behavior.startTimeMillis > 50 && rangeSlider.values.size == 2) {
      val start = rangeSlider.values[0]
      val stop = rangeSlider.values[1]
      behavior.cropLine?.let { line ->
        line.updateCrop(start.toLong(), stop.toLong())
      }
      behavior.startTimeMillis = now
    }
  }
}
