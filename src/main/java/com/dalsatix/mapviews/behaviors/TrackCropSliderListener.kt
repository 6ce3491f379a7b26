package com.dalsatix.mapviews.behaviors

import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.a_2
import com.google.android.material.slider.g_2

class TrackCropSliderListener(val behavior: TrackCroppingBehavior) : a_2 {
  override fun a(slider: g_2<*>) {
    // Throws if the slider is not a RangeSlider.
    val rangeSlider = slider as RangeSlider
    val now = System.currentTimeMillis()

    // Throttle crop line updates while the slider is being dragged.
    if (now - behavior.startTimeMillis > 50 && rangeSlider.values.size == 2) {
      val start = rangeSlider.values[0]
      val stop = rangeSlider.values[1]
      behavior.cropLine?.let { line ->
        line.startTime = start.toLong()
        line.endTime = stop.toLong()
        line.refresh()
      }
      behavior.startTimeMillis = now
    }
  }
}
