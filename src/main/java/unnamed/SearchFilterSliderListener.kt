/*
 * Reacts to range slider changes, choosing its work from the mode number given at construction: it
 * either writes the slider's two-thumb range into a search filter label or crops a track line.
 * Modes 0 to 3 cast the handler to the search filters fragment, and any other mode casts it to the
 * cropping behavior, so the handler passed in must match the mode.
 */
package unnamed

import com.google.android.material.slider.RangeSlider
import com.dalsatix.R
import com.dalsatix.activities.search.SearchFiltersFragment
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior

class SearchFilterSliderListener(val handler: Any, val value: Int) : RangeSlider.OnChangeListener {
  override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
    // 0/2: hike length in miles/kilometers, 1/3: elevation gain in feet/meters, otherwise track cropping
    when (this.value) {
      0 -> {
        val filters = handler as SearchFiltersFragment
        // Throws IllegalStateException unless the slider has exactly two thumbs.
        check(slider.values.size == 2)
        filters.setRangeText(
          filters.binding.textViewFragmentSearchFiltersHikeLengthText,
          slider.values.first().toInt(),
          slider.values.last().toInt(),
          20,
          R.plurals.length_miles,
        )
      }
      1 -> {
        val filters = handler as SearchFiltersFragment
        check(slider.values.size == 2)
        // Thumb values are multiplied by 100, so a thumb at 12.0 is shown as 1200.
        filters.setRangeText(
          filters.binding.textViewFragmentSearchFiltersElevationGainText,
          (slider.values.first().toInt() * 100),
          (slider.values.last().toInt() * 100),
          5000,
          R.plurals.length_feet,
        )
      }
      2 -> {
        val filters = handler as SearchFiltersFragment
        check(slider.values.size == 2)
        filters.setRangeText(
          filters.binding.textViewFragmentSearchFiltersHikeLengthText,
          slider.values.first().toInt(),
          slider.values.last().toInt(),
          30,
          R.plurals.length_kilometers,
        )
      }
      3 -> {
        val filters = handler as SearchFiltersFragment
        check(slider.values.size == 2)
        filters.setRangeText(
          filters.binding.textViewFragmentSearchFiltersElevationGainText,
          (slider.values.first().toInt() * 100),
          (slider.values.last().toInt() * 100),
          2000,
          R.plurals.length_meters,
        )
      }
      else -> {
        val behavior = handler as TrackCroppingBehavior
        val currentTime = System.currentTimeMillis()
        // Crop updates run at most once every 50 ms, and a slider without exactly two thumbs is
        // skipped rather than failing.
        if (currentTime - behavior.lastCropTime > 50L && slider.values.size == 2) {
          val start = slider.values[0]
          val end = slider.values[1]
          // Float thumb values are truncated to Long, so 12.9 becomes 12; nothing happens when
          // cropLine is null.
          behavior.cropLine?.updateCrop(start.toLong(), end.toLong())
          behavior.lastCropTime = currentTime
        }
      }
    }
  }
}
