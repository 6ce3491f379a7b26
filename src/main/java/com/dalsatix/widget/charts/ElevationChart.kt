package com.dalsatix.widget.charts

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Observer
import androidx.lifecycle.l0_2

import app.di.ActivityComponent
import app.di.MapServicesImpl
import app.di.SwitchingProvider
import app.di.ThemeAttrs
import app.di.ViewComponentImpl

import app.ui2.UriRouter

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.internal.measurement.y4_2
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

import i0.m_2

import routing.JacksonConfig

import k6.g_2

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import l6.c_2
import l6.d_2

import dagger.hilt.android.internal.managers.ViewComponentManager

import com.dalsatix.subscription.SubscriptionController

import dagger.hilt.internal.GeneratedComponentManager

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import app.sections.ViewUtils

import app.util3.DouglasPeucker
import app.util3.UnitFormatter

import app.elevation2.CenteredMarkerView
import app.elevation2.ElevationChartEntryPoint
import app.elevation2.ElevationChartPoint
import app.elevation2.ElevationChartRenderer
import app.elevation2.ElevationChartRendererFactory
import app.elevation2.ElevationChartZoomListener
import app.elevation2.ElevationSeriesBuilder

import zk.AxisValueFormatter
import zk.DistanceValueFormatter

/**
 * Hosts a LineChart plotting distance along a line string on x and altitude on y, with overlay
 * views pinned to the chart's content area through four guidelines.
 */
class ElevationChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), GeneratedComponentManager<Any> {
    private var componentManager: ViewComponentManager? = null
    /**
     * Guards against injecting twice. Injection is skipped in edit mode, so the lateinit fields
     * stay unset there.
     */
    private var injected = false

    lateinit var conversionUtils: UnitFormatter
    lateinit var elevationChartRendererFactory: ElevationChartRendererFactory
    lateinit var ramerDouglasPeucker: DouglasPeucker
    lateinit var largeDistanceValueFormatter: DistanceValueFormatter
    lateinit var smallDistanceValueFormatterLazy: dagger.Lazy<AxisValueFormatter>
    lateinit var subscriptionController: SubscriptionController
    lateinit var gaiaLinkResolver: UriRouter
    lateinit var activityDefaultCoroutineScope: CoroutineScope
    lateinit var mainDispatcher: CoroutineDispatcher

    init {
        // Inject dependencies from the generated view component.
        if (!isInEditMode && !injected) {
            injected = true
            val viewComponent = (generatedComponent() as ElevationChartEntryPoint) as ViewComponentImpl
            val singletonComponent: MapServicesImpl = viewComponent.singletonComponent
            conversionUtils = singletonComponent.conversionUtilsProvider.get() as UnitFormatter
            elevationChartRendererFactory =
                viewComponent.elevationChartRendererFactoryProvider.get() as ElevationChartRendererFactory
            ramerDouglasPeucker = singletonComponent.ramerDouglasPeuckerProvider.get() as DouglasPeucker
            largeDistanceValueFormatter = DistanceValueFormatter(
                singletonComponent.applicationContextModule.a,
                singletonComponent.conversionUtilsProvider.get() as UnitFormatter
            )
            smallDistanceValueFormatterLazy =
                dagger.internal.DoubleCheck.lazy(viewComponent.smallDistanceValueFormatterProvider as SwitchingProvider)
            subscriptionController = singletonComponent.subscriptionControllerProvider.get() as SubscriptionController
            gaiaLinkResolver = singletonComponent.gaiaLinkResolverProvider.get() as UriRouter
            activityDefaultCoroutineScope = (viewComponent.activityComponent as ActivityComponent)
                .activityDefaultCoroutineScopeProvider.get() as CoroutineScope
            mainDispatcher = JacksonConfig.provideMainDispatcher()
        }
    }

    private val log: Logger by lazy { LoggerFactory.getLogger(ElevationChart::class.java) }

    var highlightedPointLiveData: l0_2<Point>? = null
    var draggablePointLiveData: l0_2<Point>? = null
        set(value) {
            // observeForever is not tied to a lifecycle, so the observer is detached only when
            // this property is set to null.
            if (value != null) value.observeForever(observer) else field?.removeObserver(observer)
            field = value
        }

    var scalable: Boolean = false
        set(value) {
            chart.setScaleXEnabled(value)
            // Y scaling is always off, so pinch zoom only stretches the distance axis.
            chart.setScaleYEnabled(false)
            field = value
        }

    var scaleStartMs: Long? = null
    var scaleEndMs: Long? = null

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

    private lateinit var chart: LineChart

    private var renderDataSet: d_2? = null
    private var highlightDataSet: d_2? = null

    private var axisValueFormatter: AxisValueFormatter? = null

    var metersPerPixel: Double = 0.0
    private var pendingBoundsUpdate = false
    private var hasPendingUpdate = false
    private var pendingHighlight: Job? = null
    private var pendingSegments: Job? = null
    private var pendingLineString: Job? = null
    private var segment: ElevationSeriesBuilder? = null
    private var highlightedValue: Float? = null
    private var lastZoomLevel: Int? = null
    private var metersPerUnit = 1f
    /**
     * Reads conversionUtils, so it relies on the injection init block above having run first. 805
     * m is about half a mile, so both unit systems switch near the same displayed distance.
     */
    private val largeDistanceThreshold = if (conversionUtils.settingsController.isMetric) 500.0 else 805.0
    /**
     * Sentinels for "no altitude seen yet". setLineString resets them, and updateYAxisLimitLines
     * checks them before drawing lines.
     */
    private var minAltitude = Float.MAX_VALUE
    private var maxAltitude = Float.MIN_VALUE

    private val elevationChartRenderer: ElevationChartRenderer by lazy {
        elevationChartRendererFactory.getRenderer(context)
    }

    /**
     * Clears first, so a null point only removes the current highlight.
     */
    private val observer = Observer<Point?> { point ->
        clearHighlight()

        if (point == null) return@Observer

        highlightPoint(point, null)
    }

    private var lowerLimitLine: g_2? = null
    private var upperLimitLine: g_2? = null

    private val screenWidthPx: Int

    private val startBorderGuideline: Guideline
    private val endBorderGuideline: Guideline
    private val topBorderGuideline: Guideline
    private val bottomBorderGuideline: Guideline
    private val labelText: TextView
    private val resetScaleButton: Button

    init {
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

        // Must be set before the chart block below, which reads it when configuring the x axis
        // formatter.
        axisValueFormatter = largeDistanceValueFormatter
        highlightDataSet = createHighlightDataSet()
        renderDataSet = createRenderDataSet()

        chart = findViewById<LineChart>(R.id.chart).apply {
            setMarker(CenteredMarkerView(context))
            setData(c_2(highlightDataSet, renderDataSet))
            description.a = false
            legend.a = false
            setDoubleTapToZoomEnabled(false)
            setBorderColor(
                ViewUtils.resolveThemeColor(
                    context,
                    R.attr.colorSecondary
                )
            )
            setDrawBorders(true)
            xAxis.apply {
                s = true
                q = true
                B = 2
                g = ViewUtils.resolveThemeColor(
                    context,
                    R.attr.elevationChartGridColor
                )
                e = ViewUtils.resolveThemeColor(
                    context,
                    android.R.attr.textColorPrimary
                )
                val textSizeDp = ViewUtils.spToPx(14f) /
                    MapApplication.instance.baseContext.resources.displayMetrics.density
                d = s6.f_2.c(textSizeDp.coerceAtMost(24f).coerceAtLeast(6f))
                val formatter = this@ElevationChart.axisValueFormatter
                f = if (formatter == null) m6.a_2(m) else formatter
            }
            axisLeft.apply {
                s = false
                q = false
            }
            axisRight.a = false

            setOnChartGestureListener(ElevationChartZoomListener(this@ElevationChart))
            setOnChartValueSelectedListener(ElevationChartZoomListener(this@ElevationChart))

            // Install the custom renderer after construction.
            post { setRenderer(this@ElevationChart.elevationChartRenderer) }
        }

        // If layout has already finished, no layout-change callback will come, so the guidelines
        // are positioned now.
        if (this.isLaidOut && !this.isLayoutRequested) {
            // Our layout is done so we can just fire the listener.
            onLayoutChanged()
        } else {
            this.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onLayoutChanged() }
        }

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, ThemeAttrs.elevationChartAttrs)
            // Indices 0 and 1 follow the attribute order in ThemeAttrs.elevationChartAttrs.
            scalable = array.getBoolean(0, false)
            scrubbable = array.getBoolean(1, false)
            array.recycle()
        }
    }

    private fun toEntry(point: ElevationChartPoint): Entry {
        // x is in display units. For example, 2500 m at 1000 m per unit gives 2.5.
        val x = (point.distanceM / metersPerUnit).toFloat()
        val y = point.altitudeM.toFloat()
        return Entry().apply {
            a = y
            b = point
            c = x
        }
    }

    private fun updateXAxisGranularity() {
        val totalDistanceF = segment?.totalDistance ?: 0.0
        val paint = Paint().apply {
            textSize = ViewUtils.spToPx(14f)
        }
        val maxETA = UnitFormatter.formatDefault(conversionUtils, short = false, totalDistanceF)
        // Label width is taken from the longest distance label, doubled to leave a gap between
        // labels.
        val labelWidth = paint.measureText(maxETA).toInt() * 2f
        val labelHeight = s6.f_2.a(maxETA, paint)

        // Override offset based on size of labels.
        val xAxisHeightPx = labelHeight / 100f
        chart.setExtraBottomOffset(
            2f + 8f * if (xAxisHeightPx > 1f) {
                1f
            } else {
                xAxisHeightPx
            }
        )

        val viewPortHandler = chart.viewPortHandler
        // This reduces to content right minus content left. For example, 800 px of content and 100
        // px labels give 8 labels.
        val labelCount = ((viewPortHandler.c - viewPortHandler.b.left -
            (viewPortHandler.c - viewPortHandler.b.right)) / labelWidth).toInt()
        val totalUnits = (totalDistanceF / metersPerUnit).toFloat()
        val barWidth = totalUnits / viewPortHandler.i / 5f

        // Take the nearest values below and above the target and keep the one giving the closest label count.
        val values = (axisValueFormatter as AxisValueFormatter).values
        val lower = values.lastOrNull { it < barWidth }
        val higher = values.firstOrNull { it > barWidth }
        // Picks whichever neighbour gives a label count closest to labelCount. With 10 units and 8
        // labels, step 1 gives 10 labels and step 2 gives 5, so step 1 wins. If neither neighbour
        // exists, the granularity is left unchanged.
        val granularity = listOfNotNull(lower, higher).minByOrNull { abs(labelCount - totalUnits / it) }
        if (granularity != null) {
            chart.xAxis.apply {
                o = granularity
                p = true
                n = labelCount.coerceAtMost(25).coerceAtLeast(2)
            }
        }
    }

    fun updateLimitLines() {
        val height = chart.viewPortHandler.b.height()
        // A negative height means the chart is not laid out yet. onLayoutChanged consumes the flag
        // and retries.
        if (height < 0) {
            // Chart is not yet laid out. Set a flag so that we update limitlines once it is.
            pendingBoundsUpdate = true
            return
        }
        val paint = Paint().apply {
            textSize = ViewUtils.spToPx(12f)
        }

        val minAltStr = conversionUtils.formatElevation(minAltitude, convert = true)
        val labelHeightPx = s6.f_2.a(minAltStr, paint)

        // Ensure the curve is visible if we have a small range
        val minAltitudeRange = 50f
        // A 50 m floor keeps flat tracks from filling the whole height.
        val altitudeRange = (maxAltitude - minAltitude).coerceAtLeast(minAltitudeRange)

        // value is the fraction of the axis height that each padding band takes. Dividing the
        // range by paddingComponent makes each band exactly that fraction. For example, 20 px
        // labels on 200 px give 0.2 and a divisor of 3. A 300 m range then gets 100 m on each
        // side, which is 100/500 = 0.2 of the span. This holds only while value is below 0.5.
        val value = labelHeightPx / height + 0.1f
        val paddingComponent = (1 - value - value) / value
        val axis = chart.axisLeft

        // add padding below min
        val lowerAltitudeLimit = minAltitude - (altitudeRange / paddingComponent)
        axis.v = true
        axis.y = lowerAltitudeLimit
        axis.z = abs(axis.x - lowerAltitudeLimit)

        // add padding above max
        val upperAltitudeLimit = maxAltitude + (altitudeRange / paddingComponent)
        axis.w = true
        axis.x = upperAltitudeLimit
        // Recomputed here because the assignment above read x before x was updated. The final z is
        // upper minus lower.
        axis.z = abs(upperAltitudeLimit - axis.y)

        updateYAxisLimitLines(axis.t)
    }

    private fun updateYAxisLimitLines(limitLines: MutableList<g_2>) {
        // Removes the previous pair first, so repeated refreshes never stack lines.
        lowerLimitLine?.let(limitLines::remove)

        upperLimitLine?.let(limitLines::remove)

        // Lines are drawn only once both sentinels have been replaced and the range is positive.
        if (maxAltitude > Float.MIN_VALUE &&
            minAltitude < Float.MAX_VALUE &&
            maxAltitude - minAltitude > 0.0
        ) {
            val minimumLimitLine = createLimitLine(minAltitude, alignRight = false)
            limitLines.add(minimumLimitLine)
            // This only logs. The line is still added.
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

    private fun onLayoutChanged() {
        if (pendingBoundsUpdate) {
            pendingBoundsUpdate = false
            updateLimitLines()
        }

        val viewPortHandler = chart.viewPortHandler
        val mLeftContentTransform = viewPortHandler.b
        val mLeftContentRoundedRectBottom = viewPortHandler.b
        // Guidelines are aligned to the chart's content rect, so the label and button line up with
        // the plotted area. The end guideline uses the distance from the content's right edge to
        // the chart edge.
        val constraintSet = m_2().apply {
            c(this@ElevationChart)
        }
        constraintSet.o(
            startBorderGuideline.id,
            mLeftContentTransform.left
                .roundToInt()
        )
        constraintSet.p(
            endBorderGuideline.id,
            (viewPortHandler.c - mLeftContentTransform.right)
                .roundToInt()
        )
        constraintSet.o(
            topBorderGuideline.id,
            mLeftContentRoundedRectBottom.top.roundToInt()
        )
        constraintSet.p(
            bottomBorderGuideline.id,
            viewPortHandler.e()
                .roundToInt()
        )

        constraintSet.a(this)
    }

    fun createHighlightDataSet(): d_2 {
        return d_2("highlight", ArrayList()).apply {
            C = 1
            B = false
            e = true
            v = false
            u = true
            t = ViewUtils.resolveThemeColor(
                context,
                R.attr.elevationChartHighlightLineColor
            )
            w = s6.f_2.c(3f)
            J = false
            k = false
            j = false
        }
    }

    fun createLimitLine(yValue: Float, alignRight: Boolean): g_2 {
        val label = conversionUtils.formatElevation(yValue, convert = true)
        return g_2().apply {
            // f, g, h, k and l are assigned again below, so only the later values take effect.
            // Label alignment is 3 for the max line and 4 for the min line.
            f = 0f
            g = 2f
            h = Color.rgb(237, 91, 91)
            i = Paint.Style.FILL_AND_STROKE
            k = null
            l = 3
            f = yValue
            j = label
            k = DashPathEffect(
                floatArrayOf(
                    10f,
                    10f
                ), 0f
            )
            l = if (alignRight) 3 else 4
            h = ViewUtils.resolveThemeColor(
                context,
                R.attr.lineColor
            )
            g = s6.f_2.c(2f)
            e = ViewUtils.resolveThemeColor(
                context,
                android.R.attr.textColorPrimary
            )
            // The sp size is converted to dp and clamped to 6 to 24. For example, spToPx(12f) = 24
            // px at density 2 gives 12.
            val textSizeDp = ViewUtils.spToPx(12f) /
                MapApplication.instance.baseContext.resources.displayMetrics.density
            d = s6.f_2.c(textSizeDp.coerceAtMost(24f).coerceAtLeast(6f))
        }
    }

    fun createRenderDataSet(): d_2 {
        return d_2("render", ArrayList()).apply {
            val lineColor = ViewUtils.resolveThemeColor(
                context,
                R.attr.elevationChartLineColorGreen
            )
            // Resets the colour list to the single theme colour. refreshChart may later replace
            // the renderer's lineColors with per-point slope colours.
            if (a == null) {
                a = ArrayList()
            }
            a.clear()
            a.add(lineColor)
            A = s6.f_2.c(4f)
            C = 1
            B = true
            z = 50
            y = context.resources
                .getDrawable(R.drawable.chart_gradient_fill, context.theme)
            e = false
            J = false
            k = false
            j = false
        }
    }

    fun highlightPoint(point: Point, index: Int?) {
        // Only the latest request survives. An earlier search that has not finished is cancelled.
        pendingHighlight?.cancel()
        pendingHighlight = activityDefaultCoroutineScope.launch {
            val points = segment?.simplified ?: return@launch
            // A valid index wins. Otherwise the nearest point is chosen by summed latitude and
            // longitude difference in degrees. Nothing happens when there is no segment or no
            // points.
            val targetPoint = index?.let { points.getOrNull(it) }
                ?: points.minByOrNull {
                    abs(it.latitude - point.latitude()) + abs(it.longitude - point.longitude())
                }
                ?: return@launch
            // Chart and label state are only touched on mainDispatcher.
            withContext(mainDispatcher) {
                highlightedValue = (targetPoint.distanceM / metersPerUnit).toFloat()
                updateHighlightLabel(targetPoint)
                chart.invalidate()
            }
        }
    }

    fun setLineString(lineString: LineString) {
        // Resetting lastZoomLevel makes the next updateZoom refresh even if the bucket is
        // unchanged.
        segment = null
        lastZoomLevel = null
        minAltitude = Float.MAX_VALUE
        maxAltitude = Float.MIN_VALUE

        // Cancels an older build, so a slow earlier line string cannot overwrite a newer one.
        pendingLineString?.cancel()
        pendingLineString = activityDefaultCoroutineScope.launch {
            val newSegment = ElevationSeriesBuilder(lineString)
            withContext(mainDispatcher) {
                segment = newSegment
                newSegment.simplified.forEach {
                    minAltitude = min(minAltitude, it.altitudeM.toFloat())
                    maxAltitude = max(maxAltitude, it.altitudeM.toFloat())
                }
                refreshSegments(null)
            }
        }
    }

    fun onValueSelected(entry: Entry) {
        when (val data = entry.b) {
            is ElevationChartPoint -> {
                highlightedValue = entry.a()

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

    fun refreshSegments(points: List<ElevationChartPoint>?) {
        val segment = segment ?: return
        val maxDistm = segment.totalDistance
        // Long tracks use km or mi per unit (1000 m, 1609.344 m). Short tracks use m or ft (1 m,
        // 0.3048 m).
        if (maxDistm >= largeDistanceThreshold) {
            axisValueFormatter = largeDistanceValueFormatter
            chart.xAxis.apply {
                val formatter = this@ElevationChart.axisValueFormatter
                f = if (formatter == null) m6.a_2(m) else formatter
            }
            metersPerUnit = if (conversionUtils.settingsController.isMetric) {
                1000f
            } else {
                1609.344f
            }
        } else {
            axisValueFormatter = smallDistanceValueFormatterLazy.get()
            chart.xAxis.apply {
                val formatter = this@ElevationChart.axisValueFormatter
                f = if (formatter == null) m6.a_2(m) else formatter
            }
            metersPerUnit = if (conversionUtils.settingsController.isMetric) {
                1f
            } else {
                0.3048f
            }
        }

        // Update simplification in the background.
        pendingSegments?.cancel()
        pendingSegments = activityDefaultCoroutineScope.launch {
            ramerDouglasPeucker.process(segment, metersPerPixel)
            // An explicit points list overrides the simplified points of the segment.
            val entries = (points ?: segment.simplified).map(::toEntry)

            // Recalculate axis values for the new chart data.
            withContext(mainDispatcher) {
                renderDataSet?.setValues(entries)
                refreshChart()
            }
        }
    }

    fun updateZoom(pxPerUnit: Float) {
        // Buckets pixels per unit in steps of 0.5, capped at 5, giving levels 0 to 10. For
        // example, 1.3 gives 2. Data is refreshed only when the bucket changes.
        val level = (pxPerUnit.coerceAtMost(5f) / 0.5f).toInt()
        if (lastZoomLevel != null && level == lastZoomLevel) {
            return
        }
        lastZoomLevel = level

        refreshSegments(null)
    }

    fun resetChartData() {
        val axis = chart.axisLeft
        // Removes the stored limit lines before dropping the references, so the axis keeps no
        // orphaned lines.
        lowerLimitLine?.let {
            axis.t.remove(it)
        }
        lowerLimitLine = null
        upperLimitLine?.let {
            axis.t.remove(it)
        }
        upperLimitLine = null

        highlightDataSet = createHighlightDataSet()
        renderDataSet = createRenderDataSet()
        chart.data = c_2(highlightDataSet, renderDataSet)
    }

    fun clearHighlight() {
        // Drop the chart's highlighted indices.
        chart.I = null
        chart.setLastHighlighted(null)
        chart.invalidate()
        highlightedValue = null
        // Also pushes null to observers of highlightedPointLiveData.
        highlightedPointLiveData?.setValue(null)
        updateHighlightLabel(null)
    }

    fun refreshChart() {
        if (subscriptionController.isPremium()) {
            segment?.let { segment ->
                val renderer = this.elevationChartRenderer
                val slopeColors =
                    segment.simplified.map { point ->
                        val slope = abs(point.slope ?: 0.0)
                        val roundedSlope = slope.roundToInt()

                        when {
                            roundedSlope < 10 -> renderer.colorGreen
                            roundedSlope < 17 -> renderer.colorYellow
                            roundedSlope < 24 -> renderer.colorLightOrange
                            roundedSlope < 31 -> renderer.colorDarkOrange
                            else -> renderer.colorRed
                        }
                    }
                renderer.lineColors = slopeColors.toMutableList()
            }
        }
        updateXAxisGranularity()
        updateLimitLines()

        highlightedValue?.let {
            (highlightDataSet?.f(
                3,
                it,
                0f
            )?.b as? ElevationChartPoint)?.let(::updateHighlightLabel)
        }

        chart.data.a()
        chart.d()
        chart.invalidate()
    }

    private fun updateHighlightLabel(elevationChartPoint: ElevationChartPoint?) {
        with(labelText) {
            if (elevationChartPoint == null) {
                // Fades only from a fully opaque or fully transparent state, so a fade already in
                // progress is not restarted.
                if (alpha == 1.0f) {
                    animate().alpha(0.0f).start()
                }
                return
            }

            if (alpha == 0.0f) {
                animate().alpha(1.0f).start()
            }

            val distanceString = UnitFormatter.formatDefault(conversionUtils, short = true, elevationChartPoint.distanceM)
            val altitudeString =
                conversionUtils.formatElevation(elevationChartPoint.altitudeM.toFloat(), convert = true)
            // The slope is appended in whole degrees only when present.
            val slopeString = elevationChartPoint.slope?.let {
                " (${it.roundToInt()}°)"
            }.orEmpty()

            y4_2.U(
                labelText,
                "**$distanceString** $altitudeString$slopeString",
                gaiaLinkResolver
            )
        }
    }

    override fun generatedComponent(): Any {
        // The component manager is created on first use and reused afterwards.
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }
}
