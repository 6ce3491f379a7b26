/*
 * Creates the elevation chart's renderer on demand by passing the wrapped chart, its animator and
 * its viewport handler to the chart's renderer factory.
 */
package com.dalsatix.widget.charts

class ElevationChartRendererLambda(private val chart: ElevationChart): () -> ElevationChartRenderer {
    override fun invoke(): ElevationChartRenderer =
        chart.elevationChartRendererFactory.create(chart.chart, chart.chart.animator, chart.chart.viewPortHandler)
}
