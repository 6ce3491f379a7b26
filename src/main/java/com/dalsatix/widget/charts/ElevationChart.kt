/*
 * Plots altitude against distance along a line as a custom view that wraps a LineChart and keeps
 * overlay guidelines, a highlight label and a reset-zoom button around it. Points arrive either as
 * a whole LineString, processed in a background job, or one at a time through addPoint. Both paths
 * update the shared segment and altitude extremes and then call refreshSegments. refreshSegments
 * picks distance units, simplifies points in the background at the current zoom scale, and applies
 * the entries on mainDispatcher. refreshChart then recomputes axis labels, padded limits, limit
 * lines and the highlight label. Highlights flow both ways: chart selections are written to
 * highlightedPointLiveData, and points from draggablePointLiveData are matched to the nearest
 * render point.
 */
package com.dalsatix.widget.charts

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

import androidx.constraintlayout.widget.ConstraintSet

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.dalsatix.subscription.SubscriptionController

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import app.sections.ViewUtils

import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.RamerDouglasPuecker
import com.dalsatix.util.StringUtils

import app.elevation2.ElevationChartZoomListener

import com.dalsatix.widget.charts.formatters.LargeDistanceValueFormatter
import com.dalsatix.widget.charts.formatters.SmallDistanceValueFormatter
import com.dalsatix.widget.charts.formatters.SpacedValueFormatter

/**
 * Plain fields holding collaborators are set by the generated Hilt_ElevationChart superclass; code
 * running during construction relies on them being present before this class's initializers run.
 */
class ElevationChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : Hilt_ElevationChart(context, attrs, 0, 0) {
    lateinit var conversionUtils: ConversionUtils
    lateinit var elevationChartRendererFactory: ElevationChartRenderer.Factory
    lateinit var ramerDouglasPuecker: RamerDouglasPuecker
    lateinit var largeDistanceValueFormatter: LargeDistanceValueFormatter
    lateinit var smallDistanceValueFormatterLazy: dagger.Lazy<SmallDistanceValueFormatter>
    lateinit var subscriptionController: SubscriptionController
    lateinit var activityDefaultCoroutineScope: CoroutineScope
    lateinit var mainDispatcher: CoroutineDispatcher

    private val log: Logger by lazy { LoggerFactory.getLogger(ElevationChart::class.java) }

    /**
     * Written by onValueSelected with the chosen point, and set to null by clearHighlight.
     */
    var highlightedPointLiveData: MutableLiveData<Point>? = null
    var draggablePointLiveData: MutableLiveData<Point>? = null
        set(value) {
            // observeForever is not tied to a lifecycle, so the observer is detached from the
            // previous LiveData whenever this property is set.
            field?.removeObserver(observer)
            value?.observeForever(observer)
            field = value
        }

    /**
     * Only horizontal pinch-zoom can be enabled; vertical scaling is switched off on every
     * assignment, whatever the value.
     */
    var scalable: Boolean = false
        set(value) {
            chart.setScaleXEnabled(value)
            chart.setScaleYEnabled(false)
            field = value
        }

    /**
     * Set once the reset button has faded in, so the fade starts once per zoom-in.
     */
    var resetButtonShown = false

    var scaleStartMs: Long? = null
    var scaleEndMs: Long? = null

    /**
     * Controls both drag and tap highlighting together, so a scrubbable chart reports selections
     * through the value-selected listener.
     */
    var scrubbable: Boolean = false
        set(value) {
            chart.setHighlightPerDragEnabled(value)
            chart.setHighlightPerTapEnabled(value)
            field = value
        }

    var scrubStartMs: Long? = null
    var scrubEndMs: Long? = null

    val scaleDurationMs: Long = 0L
    val scrubDurationMs: Long = 0L

    lateinit var chart: LineChart

    /**
     * Entries of the drawn line are replaced wholesale by refreshSegments; the highlight data set
     * stays empty and only supplies the vertical highlight indicator style.
     */
    private var renderDataSet: LineDataSet? = null
    private var highlightDataSet: LineDataSet? = null

    private var axisValueFormatter: SpacedValueFormatter? = null

    /**
     * metersPerUnit divides raw metres into chart x units: 1 for metres, 0.3048 for feet, 1000 for
     * km, 1609.344 for miles, chosen in refreshSegments.
     */
    var metersPerPixel: Double = 0.0
    /**
     * Set when limit lines were requested before the chart had a content height; onLayoutChanged
     * clears it and retries.
     */
    private var pendingBoundsUpdate = false
    private var hasPendingUpdate = false
    /**
     * Each job slot holds at most one running background task; starting a new one cancels the
     * previous task, so only the latest result reaches the chart.
     */
    private var pendingHighlight: Job? = null
    private var pendingSegments: Job? = null
    private var pendingLineString: Job? = null
    private var segment: ElevationChartSegment? = null
    /**
     * The highlighted x position in chart units, not metres, so it must be recomputed whenever
     * metersPerUnit changes.
     */
    private var highlightedValue: Float? = null
    private var lastZoomLevel: Int? = null
    private var metersPerUnit = 1f
    /**
     * Reads conversionUtils, so it relies on Hilt_ElevationChart having injected it first. 805
     * m is about half a mile, so both unit systems switch near the same displayed distance.
     */
    private val largeDistanceThreshold = if (conversionUtils.isMetric) 500.0 else 805.0
    /**
     * Sentinels meaning "no data yet"; the first real altitude replaces both through min/max, and
     * updateYAxisLimitLines checks for them before drawing lines.
     */
    private var minAltitude = Float.MAX_VALUE
    private var maxAltitude = -Float.MAX_VALUE

    private val elevationChartRenderer: ElevationChartRenderer by lazy(ElevationChartRendererLambda(this))

    /**
     * Any new draggable point first clears the old highlight; a null value therefore just clears,
     * while a real point is matched by coordinates (no index).
     */
    private val observer = Observer<Point?> { point ->
        clearHighlight()

        if (point == null) return@Observer

        highlightPoint(point, null)
    }

    private var lowerLimitLine: LimitLine? = null
    private var upperLimitLine: LimitLine? = null

    private val screenWidthPx: Int

    private val startBorderGuideline: Guideline
    private val endBorderGuideline: Guideline
    private val topBorderGuideline: Guideline
    private val bottomBorderGuideline: Guideline
    private val labelText: TextView
    val resetScaleButton: Button

    init {
        // Inflation must come first, because every findViewById below, including the chart,
        // depends on the inflated layout.
        inflate(context, R.layout.elevation_chart_layout, this)

        screenWidthPx = resources.displayMetrics.widthPixels

        startBorderGuideline = findViewById(R.id.start_border_guideline)
        endBorderGuideline = findViewById(R.id.end_border_guideline)
        topBorderGuideline = findViewById(R.id.top_border_guideline)
        bottomBorderGuideline = findViewById(R.id.bottom_border_guideline)
        labelText = findViewById(R.id.label_text)
        resetScaleButton = findViewById<Button>(R.id.reset_scale_button).apply {
            setOnClickListener {
                chart.fitScreen()
            }
        }

        // The formatter and both data sets are created before the chart is configured, because the
        // chart setup below reads them.
        axisValueFormatter = largeDistanceValueFormatter
        highlightDataSet = createHighlightDataSet()
        renderDataSet = createRenderDataSet()

        chart = findViewById<LineChart>(R.id.chart).apply {
            setMarker(ElevationChartMarkerView(context))
            setData(LineData(highlightDataSet, renderDataSet))
            description.isEnabled = false
            legend.isEnabled = false
            setDoubleTapToZoomEnabled(false)
            setBorderColor(
                ViewUtils.resolveThemeColor(
                    context,
                    R.attr.colorSecondary
                )
            )
            setDrawBorders(true)
            xAxis.apply {
                setDrawLabels(true)
                setDrawGridLines(true)
                position = XAxis.XAxisPosition.BOTTOM
                gridColor = ViewUtils.resolveThemeColor(
                    context,
                    R.attr.elevationChartGridColor
                )
                textColor = ViewUtils.resolveThemeColor(
                    context,
                    android.R.attr.textColorPrimary
                )
                // The 14sp size is converted to pixels and divided back by screen density, giving
                // the density-independent value that the axis text size setter takes.
                val textSizeDp = ViewUtils.spToPx(14f) /
                    MapApplication.instance.baseContext.resources.displayMetrics.density
                textSize = textSizeDp
                valueFormatter = this@ElevationChart.axisValueFormatter
            }
            axisLeft.apply {
                setDrawLabels(false)
                setDrawGridLines(false)
            }
            axisRight.isEnabled = false

            // The zoom listener receives both gesture and selection callbacks, which route back
            // into updateZoom and onValueSelected on this view.
            setOnChartGestureListener(ElevationChartZoomListener(this@ElevationChart))
            setOnChartValueSelectedListener(ElevationChartZoomListener(this@ElevationChart))

            // Install the custom renderer after construction.
            post { setRenderer(this@ElevationChart.elevationChartRenderer) }
        }

        // If layout has already finished, no layout-change callback would arrive, so the
        // guidelines are positioned immediately.
        if (this.isLaidOut && !this.isLayoutRequested) {
            // Our layout is done so we can just fire the listener.
            onLayoutChanged()
        } else {
            this.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onLayoutChanged() }
        }

        // Attributes are read after the chart is assigned, because the scalable and scrubbable
        // setters call into chart.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ElevationChart)
            scalable = array.getBoolean(R.styleable.ElevationChart_scalable, false)
            scrubbable = array.getBoolean(R.styleable.ElevationChart_scrubbable, false)
            array.recycle()
        }
    }

    private fun toEntry(point: ElevationChartPoint): Entry {
        // Dividing by metersPerUnit puts x in display units: with km units, a point at 2500 m
        // becomes x = 2.5. The point itself is attached as entry data so selections can recover
        // coordinates and slope.
        val x = (point.distanceM / metersPerUnit).toFloat()
        val y = point.altitudeM.toFloat()
        return Entry(x, y, point)
    }

    /**
     * Sizes x-axis labels from the formatted full length of the segment, the widest label likely
     * to appear. It also derives the bottom offset, label count and the formatter's increment for
     * the current horizontal zoom.
     */
    fun updateXAxisGranularity() {
        val totalDistanceF = segment?.cumulativeDistanceM ?: 0.0
        val paint = Paint().apply {
            textSize = ViewUtils.spToPx(14f)
        }
        val maxETA = conversionUtils.formatLength(false, totalDistanceF)
        // Doubling the measured width leaves a label-width gap between neighbouring labels.
        val labelWidth = paint.measureText(maxETA).toInt() * 2f
        val labelHeight = Utils.calcTextHeight(paint, maxETA)

        // Override offset based on size of labels.
        val xAxisHeightPx = labelHeight / 100f
        // The extra bottom offset grows with label height and is capped at 10: a 40 px label gives
        // 2 + 8 × 0.4 = 5.2, and any label of 100 px or more gives 10.
        chart.setExtraBottomOffset(
            2f + 8f * if (xAxisHeightPx > 1f) {
                1f
            } else {
                xAxisHeightPx
            }
        )

        val viewPortHandler = chart.viewPortHandler
        // This reduces to contentRect.right minus contentRect.left, the plotted width; for
        // example, 900 px divided by a 300 px doubled label gives 3 labels.
        val labelCount = ((viewPortHandler.chartWidth - viewPortHandler.contentRect.left -
            (viewPortHandler.chartWidth - viewPortHandler.contentRect.right)) / labelWidth).toInt()
        val totalUnits = (totalDistanceF / metersPerUnit).toFloat()

        // If no increment fits, the granularity is left unchanged.
        val granularity = axisValueFormatter?.calculateBestIncrement(totalUnits, labelCount, viewPortHandler.scaleX)
        if (granularity != null) {
            chart.xAxis.apply {
                this.granularity = granularity
                // The label count is clamped to 2..25 so tiny or huge widths still produce a
                // usable axis.
                setLabelCount(labelCount.coerceAtMost(25).coerceAtLeast(2))
            }
        }
    }

    /**
     * Sets the left axis range so the altitude curve sits between padding bands tall enough for
     * the limit-line labels. It then redraws the min and max limit lines.
     */
    fun updateLimitLines() {
        val height = chart.viewPortHandler.contentRect.height()
        // A zero or negative height means the chart is not laid out yet. onLayoutChanged consumes
        // the flag and retries.
        if (height <= 0) {
            // Chart is not yet laid out. Set a flag so that we update limitlines once it is.
            pendingBoundsUpdate = true
            return
        }
        val paint = Paint().apply {
            textSize = ViewUtils.spToPx(12f)
        }

        val minAltStr = conversionUtils.formatElevation(true, minAltitude)
        val labelHeightPx = Utils.calcTextHeight(paint, minAltStr)

        // Ensure the curve is visible if we have a small range
        val minAltitudeRange = 50f
        // A flat or nearly flat track still gets padding computed from a 50-unit range, so the
        // line does not hug the labels.
        val altitudeRange = (maxAltitude - minAltitude).coerceAtLeast(minAltitudeRange)

        // value is the fraction of the axis kept as padding on each side: label height over
        // content height plus 0.1. With a 30 px label on a 300 px chart, value is 0.2 and
        // paddingComponent is (1 − 0.4) / 0.2 = 3. A 90 m range then gets 30 m of padding above
        // and below.
        val value = labelHeightPx / height + 0.1f
        val paddingComponent = (1 - value - value) / value
        val axis = chart.axisLeft

        // add padding below min
        val lowerAltitudeLimit = minAltitude - (altitudeRange / paddingComponent)
        axis.axisMinimum = lowerAltitudeLimit

        // add padding above max
        val upperAltitudeLimit = maxAltitude + (altitudeRange / paddingComponent)
        axis.axisMaximum = upperAltitudeLimit

        updateYAxisLimitLines(axis.limitLines)
    }

    /**
     * Only the two lines this view added are removed, so any other limit lines on the axis
     * survive. New lines are added only for real data with a positive range, so a perfectly flat
     * track shows none.
     */
    private fun updateYAxisLimitLines(limitLines: MutableList<LimitLine>) {
        lowerLimitLine?.let(limitLines::remove)

        upperLimitLine?.let(limitLines::remove)

        if (maxAltitude > -Float.MAX_VALUE &&
            minAltitude < Float.MAX_VALUE &&
            maxAltitude - minAltitude > 0.0
        ) {
            val minimumLimitLine = createLimitLine(minAltitude, alignRight = false)
            limitLines.add(minimumLimitLine)
            // Logs an error whenever the axis ends up holding more than six limit lines; the lines
            // are still added.
            if (limitLines.size > 6) {
                Log.e(
                    "MPAndroiChart",
                    "Warning! You have more than 6 LimitLines on your axis, do you really want that?"
                )
            }
            lowerLimitLine = minimumLimitLine

            val maximumLimitLine = createLimitLine(maxAltitude, alignRight = true)
            limitLines.add(maximumLimitLine)
            if (limitLines.size > 6) {
                Log.e(
                    "MPAndroiChart",
                    "Warning! You have more than 6 LimitLines on your axis, do you really want that?"
                )
            }
            upperLimitLine = maximumLimitLine
        }
    }

    /**
     * Runs the deferred limit-line update, then moves the four guidelines to the edges of the
     * chart's current content rectangle in pixels.
     */
    private fun onLayoutChanged() {
        if (pendingBoundsUpdate) {
            pendingBoundsUpdate = false
            updateLimitLines()
        }

        val viewPortHandler = chart.viewPortHandler
        val mLeftContentTransform = viewPortHandler.contentRect
        val mLeftContentRoundedRectBottom = viewPortHandler.contentRect
        // Cloning the current constraints means applyTo changes only the guideline positions and
        // keeps every other child constraint.
        val constraintSet = ConstraintSet().apply {
            clone(this@ElevationChart)
        }
        constraintSet.setGuidelineBegin(
            startBorderGuideline.id,
            mLeftContentTransform.left
                .roundToInt()
        )
        constraintSet.setGuidelineEnd(
            endBorderGuideline.id,
            (viewPortHandler.chartWidth - mLeftContentTransform.right)
                .roundToInt()
        )
        constraintSet.setGuidelineBegin(
            topBorderGuideline.id,
            mLeftContentRoundedRectBottom.top.roundToInt()
        )
        constraintSet.setGuidelineEnd(
            bottomBorderGuideline.id,
            viewPortHandler.offsetBottom()
                .roundToInt()
        )

        constraintSet.applyTo(this)
    }

    /**
     * The dataset's highlight is on, with only the vertical indicator drawn, so a selection shows
     * as a single vertical bar in the highlight colour.
     */
    fun createHighlightDataSet(): LineDataSet {
        return LineDataSet(ArrayList(), "highlight").apply {
            mode = LineDataSet.Mode.LINEAR
            setDrawFilled(false)
            isHighlightEnabled = true
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(true)
            highLightColor = ViewUtils.resolveThemeColor(
                context,
                R.attr.elevationChartHighlightLineColor
            )
            highlightLineWidth = 3f
            setDrawCircles(false)
            setDrawIcons(false)
            setDrawValues(false)
        }
    }

    /**
     * alignRight selects RIGHT_TOP for the maximum line and RIGHT_BOTTOM for the minimum line; the
     * label is the formatted elevation at yValue.
     */
    fun createLimitLine(yValue: Float, alignRight: Boolean): LimitLine {
        val label = conversionUtils.formatElevation(true, yValue)
        return LimitLine(yValue, label).apply {
            // The label sits above the max line and below the min line.
            enableDashedLine(10f, 10f, 0f)
            labelPosition = if (alignRight) {
                LimitLine.LimitLabelPosition.RIGHT_TOP
            } else {
                LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            }
            lineColor = ViewUtils.resolveThemeColor(
                context,
                R.attr.lineColor
            )
            lineWidth = 2f
            textColor = ViewUtils.resolveThemeColor(
                context,
                android.R.attr.textColorPrimary
            )
            val textSizeDp = ViewUtils.spToPx(12f) /
                MapApplication.instance.baseContext.resources.displayMetrics.density
            textSize = textSizeDp
        }
    }

    fun createRenderDataSet(): LineDataSet {
        return LineDataSet(ArrayList(), "render").apply {
            val lineColor = ViewUtils.resolveThemeColor(
                context,
                R.attr.elevationChartLineColorGreen
            )
            color = lineColor
            lineWidth = 4f
            mode = LineDataSet.Mode.LINEAR
            setDrawFilled(true)
            fillAlpha = 50
            fillDrawable = context.resources
                .getDrawable(R.drawable.chart_gradient_fill, context.theme)
            isHighlightEnabled = false
            setDrawCircles(false)
            setDrawIcons(false)
            setDrawValues(false)
        }
    }

    /**
     * Resolves the target on activityDefaultCoroutineScope: an in-range index wins, otherwise the
     * render point with the smallest summed latitude and longitude difference. With no segment or
     * no points it stops silently. Results are applied on mainDispatcher.
     */
    fun highlightPoint(point: Point, index: Int?) {
        pendingHighlight?.cancel()
        pendingHighlight = activityDefaultCoroutineScope.launch {
            val points = segment?.getRenderPoints() ?: return@launch
            // An index beyond the render points yields null here and falls through to the
            // nearest-point search.
            val targetPoint = index?.let { points.getOrNull(it) }
                ?: points.minByOrNull {
                    abs(it.latitude - point.latitude()) + abs(it.longitude - point.longitude())
                }
                ?: return@launch
            withContext(mainDispatcher) {
                highlightedValue = (targetPoint.distanceM / metersPerUnit).toFloat()
                updateHighlightLabel(targetPoint)
                chart.invalidate()
            }
        }
    }

    /**
     * Clears state synchronously so refreshes arriving before the background job finishes find no
     * segment and return early.
     */
    fun setLineString(lineString: LineString) {
        segment = null
        // Clearing lastZoomLevel makes the next updateZoom call refresh even if the zoom level is
        // unchanged.
        lastZoomLevel = null
        minAltitude = Float.MAX_VALUE
        maxAltitude = -Float.MAX_VALUE

        pendingLineString?.cancel()
        pendingLineString = activityDefaultCoroutineScope.launch {
            // About one point per screen pixel across the whole line.
            val newSegment = ElevationChartSegment(ramerDouglasPuecker)
            newSegment.addLineString(lineString, screenWidthPx)
            withContext(mainDispatcher) {
                segment = newSegment
                // Extremes are taken over all points rather than the simplified render points, so
                // limit lines show the true minimum and maximum.
                newSegment.getAllPoints().forEach {
                    minAltitude = min(minAltitude, it.altitudeM.toFloat())
                    maxAltitude = max(maxAltitude, it.altitudeM.toFloat())
                }
                refreshSegments(null)
            }
        }
    }

    /**
     * Appends one recorded point to the chart's line (a first point starts a new segment) and
     * refreshes the chart when the segment accepted it.
     */
    suspend fun addPoint(point: Point) {
        // The segment is created and extended on the caller's context; only altitude bookkeeping
        // and the refresh run on mainDispatcher.
        val currentSegment = segment ?: ElevationChartSegment(ramerDouglasPuecker).also { segment = it }
        val newPoints = currentSegment.addPoint(point)
        // An empty result means the segment added no new points, so nothing is redrawn.
        if (newPoints.isEmpty()) return
        withContext(mainDispatcher) {
            newPoints.forEach {
                minAltitude = min(minAltitude, it.altitudeM.toFloat())
                maxAltitude = max(maxAltitude, it.altitudeM.toFloat())
            }
            refreshSegments(null)
        }
    }

    /**
     * Called for chart selections; it stores the x position, publishes the point with altitude as
     * its third coordinate, and updates the label. Entries without an ElevationChartPoint are only
     * logged.
     */
    fun onValueSelected(entry: Entry) {
        when (val data = entry.data) {
            is ElevationChartPoint -> {
                highlightedValue = entry.x

                highlightedPointLiveData?.setValue(
                    Point.fromLngLat(
                        data.longitude,
                        data.latitude,
                        data.altitudeM
                    )
                )
                updateHighlightLabel(data)
            }
            else -> {
                log.warn("Highlighted entry is not of expected ElevationChartPoint type.")
            }
        }
    }

    /**
     * Switches units at largeDistanceThreshold: a metric 1200 m segment uses km (metersPerUnit
     * 1000), while a 300 ft segment stays in feet (0.3048). A non-null points list replaces the
     * segment's render points as the chart entries.
     */
    fun refreshSegments(points: List<ElevationChartPoint>?) {
        val segment = segment ?: return
        val maxDistm = segment.cumulativeDistanceM
        if (maxDistm >= largeDistanceThreshold) {
            axisValueFormatter = largeDistanceValueFormatter
            chart.xAxis.apply {
                valueFormatter = this@ElevationChart.axisValueFormatter
            }
            metersPerUnit = if (conversionUtils.isMetric) {
                1000f
            } else {
                1609.344f
            }
        } else {
            axisValueFormatter = smallDistanceValueFormatterLazy.get()
            chart.xAxis.apply {
                valueFormatter = this@ElevationChart.axisValueFormatter
            }
            metersPerUnit = if (conversionUtils.isMetric) {
                1f
            } else {
                0.3048f
            }
        }

        // Update simplification in the background.
        val scale = chart.viewPortHandler.scaleX
        val slopeEnabled = subscriptionController.isPremium()
        pendingSegments?.cancel()
        pendingSegments = activityDefaultCoroutineScope.launch {
            segment.processPoints(scale, slopeEnabled)
            val entries = (points ?: segment.getRenderPoints()).map(::toEntry)

            // Recalculate axis values for the new chart data.
            withContext(mainDispatcher) {
                renderDataSet?.setValues(entries)
                refreshChart()
            }
        }
    }

    /**
     * Buckets pixels per unit into steps of 0.5, capped at 5, giving levels 0 to 10. For example,
     * 1.3 maps to level 2 and 7 maps to level 10. Only a level change triggers re-simplification.
     */
    fun updateZoom(pxPerUnit: Float) {
        val level = (pxPerUnit.coerceAtMost(5f) / 0.5f).toInt()
        if (lastZoomLevel != null && level == lastZoomLevel) {
            return
        }
        lastZoomLevel = level

        refreshSegments(null)
    }

    /**
     * Removes this view's limit lines and installs fresh empty data sets, while the segment and
     * altitude extremes stay as they are.
     */
    fun resetChartData() {
        val axis = chart.axisLeft
        lowerLimitLine?.let {
            axis.limitLines.remove(it)
        }
        lowerLimitLine = null
        upperLimitLine?.let {
            axis.limitLines.remove(it)
        }
        upperLimitLine = null

        highlightDataSet = createHighlightDataSet()
        renderDataSet = createRenderDataSet()
        chart.data = LineData(highlightDataSet, renderDataSet)
    }

    /**
     * Clears both the library's selection and this view's stored x position, publishes null to
     * highlightedPointLiveData and fades the label out.
     */
    fun clearHighlight() {
        // Drop the chart's highlighted indices.
        chart.highlightValues(null)
        chart.setLastHighlighted(null)
        chart.invalidate()
        highlightedValue = null
        highlightedPointLiveData?.setValue(null)
        updateHighlightLabel(null)
    }

    /**
     * Slope colours are computed only for premium users; everything after that runs for all users.
     */
    fun refreshChart() {
        if (subscriptionController.isPremium()) {
            segment?.let { segment ->
                // One slope colour per render point.
                elevationChartRenderer.processColorsFromSegment(segment)
            }
        }
        updateXAxisGranularity()
        updateLimitLines()

        // Re-reads the entry at the stored highlight position so the label matches the newly set
        // entries.
        highlightedValue?.let {
            (renderDataSet?.getEntryForXValue(
                it,
                0f
            )?.data as? ElevationChartPoint)?.let(::updateHighlightLabel)
        }

        // Both the data and the chart are notified so the library recomputes ranges before
        // redrawing.
        chart.data.notifyDataChanged()
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    /**
     * Fades are started only from fully opaque or fully transparent states, so repeated calls
     * during an animation do not restart it. The slope suffix appears only when the point has a
     * slope, rounded to whole degrees.
     */
    private fun updateHighlightLabel(elevationChartPoint: ElevationChartPoint?) {
        with(labelText) {
            if (elevationChartPoint == null) {
                if (alpha == 1.0f) {
                    animate().alpha(0.0f).start()
                }
                return
            }

            if (alpha == 0.0f) {
                animate().alpha(1.0f).start()
            }

            val distanceString = conversionUtils.formatLength(true, elevationChartPoint.distanceM)
            val altitudeString =
                conversionUtils.formatElevation(true, elevationChartPoint.altitudeM.toFloat())
            val slopeString = elevationChartPoint.slope?.let {
                " (${it.roundToInt()}°)"
            }.orEmpty()

            StringUtils.setMarkdownText(
                labelText,
                "**$distanceString** $altitudeString$slopeString"
            )
        }
    }

    companion object {
        /** Installs the chart's custom renderer on its line chart (the posted step of setup). */
        fun configureChartRenderer(lineChart: LineChart, elevationChart: ElevationChart) {
            lineChart.setRenderer(elevationChart.elevationChartRenderer)
        }
    }
}
