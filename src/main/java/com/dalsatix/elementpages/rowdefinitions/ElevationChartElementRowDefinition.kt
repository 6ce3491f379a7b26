/*
 * Decides whether a page shows an elevation chart row, wires the row's clicks, and draws the
 * profile through a data-binding adapter. isNeeded admits the row only once the ElementViewModel
 * reports full loading and its geometry is a LineString or MultiLineString. bind attaches the view
 * model's click listener to the chart and to the row root. When a layout binds the
 * elevationProfile attribute, the adapter hides the loading spinner and hands one LineString to
 * the chart.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.dalsatix.R
import com.dalsatix.databinding.ElevationChartElementRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.util.toLineString
import com.dalsatix.widget.charts.ElevationChart

/**
 * Row which represents an elevation chart
 */
class ElevationChartElementRowDefinition : ElementRowSingleDefinition() {
    override val layoutResourceId = R.layout.elevation_chart_element_row
    override val rowType = ElementRowType.ELEVATION_CHART

    override fun isNeeded(data: Any?): Boolean =
        if (data is ElementViewModel) {
            // isFullyLoaded is compared with true, so a null LiveData value counts as not loaded.
            data.isFullyLoaded.value == true && (data.geometry.value is LineString || data.geometry.value is MultiLineString)
        } else {
            false
        }

    override fun bind(
        binding: ViewDataBinding,
        data: Any?,
    ) {
        if (data is ElementViewModel && binding is ElevationChartElementRowBinding) {
            // Setting the same listener on both the chart and the root lets a tap on either one
            // reach the view model's handler.
            binding.elevationChart.setOnClickListener(data.onElevationChartClickListener)
            binding.root.setOnClickListener(data.onElevationChartClickListener)
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("elevationProfile")
        fun setElevationProfile(
            viewGroup: ViewGroup,
            geometry: Geometry?,
        ) {
            // A null geometry leaves the spinner and chart untouched, so the loading state stays
            // on screen until geometry arrives.
            if (geometry == null) {
                return
            }
            // The spinner is hidden before the type check, so an unsupported geometry still ends
            // the loading state.
            viewGroup.findViewById<ProgressBar>(R.id.loading_indicator).visibility = View.GONE
            val elevationChart = viewGroup.findViewById<ElevationChart>(R.id.elevation_chart)
            val lineString: LineString =
                when (geometry) {
                    is LineString -> {
                        geometry
                    }
                    is MultiLineString -> {
                        // A MultiLineString is converted to a single LineString, so the chart only
                        // ever receives one line.
                        geometry.toLineString()
                    }
                    else -> {
                        // Any other geometry type, such as a point, hides the chart and returns
                        // without drawing.
                        elevationChart.visibility = View.GONE
                        return
                    }
                }
            // Visibility is set back explicitly because a reused view may have been hidden by an
            // earlier non-line geometry.
            elevationChart.visibility = View.VISIBLE
            elevationChart.setLineString(lineString)
        }
    }
}
