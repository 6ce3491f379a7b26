/*
 * Marker view from a layout whose offset shifts it left and up by half its size, centring it on
 * the highlighted point.
 */
package com.dalsatix.widget.charts

import android.content.Context

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF
import com.dalsatix.R

class ElevationChartMarkerView(context: Context) :
    MarkerView(context, R.layout.line_chart_marker_view) {
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), -(height / 2f))
    }
}
