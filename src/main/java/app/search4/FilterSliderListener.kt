/*
 * Turns a slider change on the search filters screen into a range label. The type given to the
 * constructor picks the text view, scale, fixed number and plural resource used. Each call reads
 * the slider's two thumbs and converts them to whole numbers. It then passes them, with that
 * number and resource, to the fragment's setRangeText.
 */
package app.search4

import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.a_2
import com.google.android.material.slider.g_2
import com.dalsatix.activities.search.SearchFiltersFragment
import com.dalsatix.android.gaiagps.pro.R

/**
 * The listener for the range sliders used on the [SearchFiltersFragment]
 */
class FilterSliderListener(private val fragment: SearchFiltersFragment, private val type: Int) :
        a_2 {
    /**
     * Types 0 and 2 show thumb values as they are. Type 1 and any other type multiply them by 100,
     * so a thumb at 12.7 truncates to 12 and becomes 1200.
     */
    override fun a(slider: g_2) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the slider is not a RangeSlider.
                val rangeSlider = slider as com.google.android.material.slider.RangeSlider

                val values = rangeSlider.values
                // check throws IllegalStateException unless the slider has exactly two thumbs, so
                // a single-value slider is rejected rather than read.
                check(values.size == 2)

                val minDistance = rangeSlider.values.first().toInt()
                val maxDistance = rangeSlider.values.last().toInt()
                fragment.setRangeText(
                        fragment.binding.textViewFragmentSearchFiltersHikeLengthText, minDistance, maxDistance, 20,
                        R.plurals.length_miles
                )
            }
            1 -> {
                val rangeSlider = slider as com.google.android.material.slider.RangeSlider

                val values = rangeSlider.values
                check(values.size == 2)

                val minElevationGain = rangeSlider.values.first().toInt() * 100
                val maxElevationGain = rangeSlider.values.last().toInt() * 100
                fragment.setRangeText(
                        fragment.binding.textViewFragmentSearchFiltersElevationGainText, minElevationGain,
                        maxElevationGain, 5000, R.plurals.length_feet
                )
            }
            2 -> {
                val rangeSlider = slider as com.google.android.material.slider.RangeSlider

                val values = rangeSlider.values
                check(values.size == 2)

                val minDuration = rangeSlider.values.first().toInt()
                val maxDuration = rangeSlider.values.last().toInt()
                fragment.setRangeText(
                        fragment.binding.textViewFragmentSearchFiltersHikeLengthText, minDuration, maxDuration, 30,
                        R.plurals.length_kilometers
                )
            }
            else -> {
                // Every type other than 0, 1 or 2 lands here, including negative values.
                val rangeSlider = slider as com.google.android.material.slider.RangeSlider

                check(rangeSlider.values.size == 2)

                val minSize = rangeSlider.values.first().toInt() * 100
                val maxSize = rangeSlider.values.last().toInt() * 100
                fragment.setRangeText(
                        fragment.binding.textViewFragmentSearchFiltersElevationGainText, minSize, maxSize, 2000,
                        R.plurals.length_meters
                )
            }
        }
    }
}
