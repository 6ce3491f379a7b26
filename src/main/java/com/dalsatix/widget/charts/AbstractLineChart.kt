/*
 * Wraps a charting-library LineChart in a ConstraintLayout base class, and subclasses supply the
 * chart, its data set and the axis-label logic through four abstract hooks. Every constructor runs
 * the same setup. It builds the chart and data set, wires the reset button, styles the axes,
 * installs gesture and selection listeners, and pins four guidelines to the chart's plotted area;
 * the attribute-taking constructors then read scalable and scrubbable from XML. The gesture
 * callbacks share state: resetButtonShown tracks the button's fade, and nullable start/end
 * timestamps collect zoom and scrub spans that are added to public duration totals when each
 * gesture ends. Entries enter through addEntry and show only after updateChart refreshes the chart
 * and relabels both axes.
 */
package com.dalsatix.widget.charts

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.animation.doOnStart
import androidx.core.view.ViewCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.LogUtil
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.round
import kotlin.math.roundToInt
import unnamed.isMetricUnits
import org.slf4j.Logger

/**
 * Subclasses implement createChart, createLineDataSet, updateXAxisLabels and updateYAxisLabels.
 * The first two are called inside every constructor, before any subclass property initializer has
 * run, so they can't rely on the subclass's own fields.
 */
abstract class AbstractLineChart : ConstraintLayout {
    /**
     * Set once per construction and never replaced; exposed read-only through chart, which the
     * listeners use to read viewport and zoom state.
     */
    private val lineChart: LineChart
    /**
     * Replaced by resetChart. addEntry always writes into whichever set this holds, and that is
     * the same set the chart's LineData wraps.
     */
    var lineDataSet: LineDataSet
    /**
     * The four guidelines are moved in the constructors onto the chart's content offsets, so views
     * constrained to them line up with the plotted area rather than with the whole chart including
     * axis labels.
     */
    private val startBorderGuideline: Guideline
    private val endBorderGuideline: Guideline
    private val topBorderGuideline: Guideline
    private val bottomBorderGuideline: Guideline
    /**
     * Shown and hidden only by fading its alpha and toggling visibility; its click handler zooms
     * the chart back out.
     */
    val resetScaleButton: Button

    /**
     * Turning this on allows horizontal zoom only; the setter switches vertical scaling off in
     * both cases, so zooming never changes the y range.
     */
    var scalable: Boolean = false
        set(value) {
            lineChart.isScaleXEnabled = value
            lineChart.isScaleYEnabled = false
            field = value
        }
    /**
     * Drives both tap and drag highlighting, and onChartGestureStart reads it to decide whether to
     * keep touches away from the parent.
     */
    var scrubbable: Boolean = false
        set(value) {
            lineChart.isHighlightPerDragEnabled = value
            lineChart.isHighlightPerTapEnabled = value
            field = value
        }
    /**
     * Running totals in milliseconds; the code here only ever adds to them in onChartGestureEnd
     * and never resets them.
     */
    var scaleDurationMs: Long = 0
    var scrubDurationMs: Long = 0
    /**
     * True from the first zoomed-in scale event until the button is hidden again; it keeps
     * onChartScale from starting a new fade-in on every scale event of a zoom.
     */
    var resetButtonShown = false

    /**
     * Per-gesture spans. The first scale or selection event of a gesture sets the start and each
     * event sets the end; onChartGestureEnd adds end minus start and clears both. A zoom whose
     * events arrive at 1000 and 1600 adds 600, and a gesture with a single event adds 0.
     */
    private var scaleStartMs: Long? = null
    private var scaleEndMs: Long? = null
    private var scrubStartMs: Long? = null
    private var scrubEndMs: Long? = null

    val portraitDurationMs: Long = 0

    companion object {
        val logger: Logger = LogUtil.getLogger(AbstractLineChart::class.java)
        /**
         * Both tables are ascending, which calculateBestIncrement relies on: findLast and find
         * then return the neighbours just at or below and just above an estimate.
         */
        val DISTANCE_INCREMENTS = floatArrayOf(0.25f, 0.5f, 1f, 2f, 5f, 10f, 20f, 50f, 100f, 500f, 1000f)
        val ELEVATION_INCREMENTS = floatArrayOf(20f, 50f, 100f, 200f, 500f, 1000f, 2000f, 5000f, 10000f, 20000f)

        /**
         * Base for axis formatters that keeps an increment table for tick spacing; subclasses
         * still supply getFormattedValue.
         */
        abstract class SpacedValueFormatter(
            private val increments: FloatArray
        ) : ValueFormatter() {
            /**
             * Returns the best increment based on [range] and [idealCount]
             * [scale] can be used to increase or decrease the range.
             */
            fun calculateBestIncrement(range: Float, idealCount: Int, scale: Float): Float? {
                // Dividing by 5 always aims at about five intervals; idealCount only decides
                // between the two neighbouring increments afterwards. With range 10 and scale 2,
                // est is 1.
                val est = (range / scale / 5f)
                // Only the nearest increment at or below the estimate and the nearest above it
                // are candidates. With DISTANCE_INCREMENTS and est 2 the candidates are 2 and 5.
                // Past the largest increment only the largest remains.
                val options = listOf(
                    increments.findLast { it <= est },
                    increments.find { it > est }
                )

                // Picks the candidate whose tick count (range / scale / it) is closest to
                // idealCount. With range 10, scale 1 and idealCount 5, increment 2 gives 5 ticks
                // (off by 0) and 5 gives 2 ticks (off by 3), so 2 wins. Returns null when neither
                // candidate exists, e.g. a NaN estimate from zero range and zero scale, since every
                // comparison with NaN is false.
                return options.filterNotNull().minByOrNull { abs(idealCount - (range / scale / it)) }
            }
        }

        /**
         * Elevation labels are whole numbers, and the unit name stands in for the lowest value.
         */
        class ElevationValueFormatter(
            val context: Context
        ) : SpacedValueFormatter(
            ELEVATION_INCREMENTS
        ) {
            /**
             * Threshold for the unit label. While null, 0 is used, so any value at or below zero
             * shows the unit instead of a number.
             */
            var axisMinimum: Float? = null

            override fun getFormattedValue(value: Float): String {
                // The lowest label shows the unit instead of a value
                return if (value <= (axisMinimum ?: 0f)) {
                    // Chooses the meters or feet string from isMetricUnits(); the value itself is
                    // not converted here.
                    if (isMetricUnits()) {
                        context.getString(R.string.length_meters_unit)
                    } else {
                        context.getString(R.string.length_feet_unit)
                    }
                } else {
                    // Math.rint rounds exact halves to the even neighbour, so 12.5 becomes 12 and
                    // 13.5 becomes 14. The result is printed as an integer with no decimal point.
                    Math.rint(value.toDouble()).toFloat().toInt().toString()
                }
            }
        }

        /**
         * Distance labels have quarter-unit precision, and the unit name stands in for zero.
         * Unlike elevation, the threshold is fixed at 0 rather than taken from an axis minimum.
         */
        class DistanceValueFormatter(
            val context: Context
        ) : SpacedValueFormatter(DISTANCE_INCREMENTS) {

            /**
             * At most two decimals with trailing zeros dropped, which suits quarters: 2.0 prints
             * as 2 and 1.25 as 1.25. The decimal separator follows the default locale.
             */
            private val decimalFormat = DecimalFormat("#.##")

            override fun getFormattedValue(value: Float): String {
                // The lowest label shows the unit instead of a value
                return if (value <= 0f) {
                    // Chooses the kilometers or miles string from isMetricUnits().
                    if (isMetricUnits()) {
                        context.getString(R.string.length_kilometers_unit)
                    } else {
                        context.getString(R.string.length_miles_unit)
                    }
                } else {
                    // Snaps to the nearest quarter: 1.37 times 4 is 5.48, which rounds to 5,
                    // giving 1.25. kotlin.math.round sends exact halves to the even integer, so
                    // 0.125 (0.5 after scaling) becomes 0 and prints as 0, not as the unit.
                    val rounded = round(value * 4.0f) / 4.0f
                    decimalFormat.format(rounded)
                }
            }
        }
    }

    /**
     * Code-only constructor. Unlike the other three it never calls applyAttributes, so scalable
     * and scrubbable keep their false defaults until they are set in code.
     */
    constructor(context: Context) : super(context) {
        // createChart runs before the lookups below, so any children it adds are already present
        // for findViewById.
        lineChart = createChart()
        lineDataSet = createLineDataSet()
        startBorderGuideline = findViewById(R.id.start_border_guideline)
        endBorderGuideline = findViewById(R.id.end_border_guideline)
        topBorderGuideline = findViewById(R.id.top_border_guideline)
        bottomBorderGuideline = findViewById(R.id.bottom_border_guideline)
        resetScaleButton = findViewById(R.id.reset_scale_button)
        // Reset zooms fully out and then caps the maximum horizontal scale at 1, which blocks
        // zooming until onChartGestureStart lifts the cap at the next gesture.
        resetScaleButton.setOnClickListener {
            resetButtonShown = false
            hideResetButton()
            lineChart.fitScreen()
            lineChart.viewPortHandler.setMaximumScaleX(1f)
        }

        // The chart's LineData wraps the same LineDataSet instance held in lineDataSet, so entries
        // added through addEntry reach the chart once updateChart runs.
        lineChart.setData(LineData(lineDataSet))
        lineChart.legend.isEnabled = false
        lineChart.description.isEnabled = false
        // With double-tap zoom off, zoom comes only from the scale gesture, and only when scalable
        // is set.
        lineChart.isDoubleTapToZoomEnabled = false
        lineChart.setDrawBorders(true)
        // Borders use the theme's colorSecondary; axis text and grid lines use colorOnBackground
        // and lineColor.
        lineChart.setBorderColor(UIUtils.getThemedColor(lineChart.context, R.attr.colorSecondary))
        lineChart.xAxis.apply {
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            textColor = UIUtils.getThemedColor(lineChart.context, R.attr.colorOnBackground)
            gridColor = UIUtils.getThemedColor(lineChart.context, R.attr.lineColor)
        }
        lineChart.axisLeft.apply {
            setDrawLabels(true)
            textColor = UIUtils.getThemedColor(lineChart.context, R.attr.colorOnBackground)
            gridColor = UIUtils.getThemedColor(lineChart.context, R.attr.lineColor)
        }
        // Only the left axis carries y labels.
        lineChart.axisRight.isEnabled = false
        lineChart.setOnChartGestureListener(
            object : OnChartGestureListener {
                override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    // Stops the parent from taking over the touch stream, for example to scroll,
                    // while the user scrubs or moves around a zoomed chart. At full zoom-out with
                    // scrubbing off, the parent may still intercept.
                    if (scrubbable || !chart.isFullyZoomedOut) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    // Lifts the cap of 1 left by the reset button so each new gesture can zoom
                    // again; Float.MAX_VALUE means no upper limit.
                    if (chart.viewPortHandler.maxScaleX <= 1f) {
                        chart.viewPortHandler.setMaximumScaleX(Float.MAX_VALUE)
                    }
                }

                override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    // Released at every gesture end, which pairs with the request in
                    // onChartGestureStart.
                    parent.requestDisallowInterceptTouchEvent(false)

                    // Hides the button when the user has zoomed back out to the full view without
                    // pressing it.
                    if (resetButtonShown && chart.isFullyZoomedOut) {
                        resetButtonShown = false
                        hideResetButton()
                    }

                    // Copies into locals because mutable properties can't be smart-cast; the null
                    // check and the subtraction then use the same values.
                    val scaleStartMsVal = scaleStartMs
                    val scaleEndMsVal = scaleEndMs
                    if (scaleStartMsVal != null && scaleEndMsVal != null) {
                        scaleDurationMs += scaleEndMsVal - scaleStartMsVal
                    }
                    scaleStartMs = null
                    scaleEndMs = null

                    // Same accumulation for the scrub span recorded by onValueSelected.
                    val scrubStartMsVal = scrubStartMs
                    val scrubEndMsVal = scrubEndMs
                    if (scrubStartMsVal != null && scrubEndMsVal != null) {
                        scrubDurationMs += scrubEndMsVal - scrubStartMsVal
                    }
                    scrubStartMs = null
                    scrubEndMs = null
                }

                override fun onChartLongPressed(me: MotionEvent?) {
                }

                override fun onChartDoubleTapped(me: MotionEvent?) {
                }

                override fun onChartSingleTapped(me: MotionEvent?) {
                    // Forwards a tap on the chart as a click on this layout, so a click listener
                    // set on the layout fires.
                    performClick()
                }

                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
                }

                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                    // Shows the button once a scale event leaves the chart zoomed in.
                    // resetButtonShown keeps later events of the same zoom from restarting the
                    // animation.
                    if (!resetButtonShown && !chart.isFullyZoomedOut) {
                        resetButtonShown = true
                        // Fades from the current alpha, so a fade-out still running continues from
                        // where it is into the fade-in.
                        val alphaAnimation = ObjectAnimator.ofFloat(
                            resetScaleButton,
                            View.ALPHA,
                            resetScaleButton.alpha,
                            1.0f
                        ).apply {
                            duration = 100
                            // Visibility is set when the animation starts because hideResetButton
                            // leaves the button GONE, and a GONE view would not show the fade.
                            doOnStart { resetScaleButton.visibility = VISIBLE }
                        }
                        alphaAnimation.start()
                    }

                    // Each axis is relabelled only when this event's scale factor for it differs
                    // from exactly 1.
                    if (scaleX != 1f) {
                        updateXAxisLabels()
                    }
                    if (scaleY != 1f) {
                        updateYAxisLabels()
                    }

                    // Only the first scale event of a gesture sets the start; every event moves
                    // the end.
                    if (scaleStartMs == null) {
                        scaleStartMs = System.currentTimeMillis()
                    }
                    scaleEndMs = System.currentTimeMillis()
                }

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                }
            }
        )
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // A null entry is treated the same as clearing the selection.
                if (e != null) {
                    this@AbstractLineChart.onEntryHighlighted(e)
                } else {
                    onNothingHighlighted()
                }

                // Every selection, including one with a null entry, extends the current scrub
                // span.
                if (scrubStartMs == null) {
                    scrubStartMs = System.currentTimeMillis()
                }
                scrubEndMs = System.currentTimeMillis()
            }

            // Clearing the selection leaves the scrub timestamps untouched.
            override fun onNothingSelected() {
                onNothingHighlighted()
            }
        })

        // Align the guidelines with the chart's content area once it is laid out
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            // Waits for the next layout pass and then removes itself, so the guidelines are set
            // once from offsets the chart has after being sized.
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first keeps later layout passes from resetting the
                    // guidelines again.
                    view.removeOnLayoutChangeListener(this)
                    val viewPortHandler = chart.viewPortHandler
                    ConstraintSet()
                        .apply {
                            // Cloning copies the current constraints of every child, so applyTo
                            // keeps them and changes only the four guidelines.
                            clone(this@AbstractLineChart)
                            // Offsets are float pixels rounded to whole pixels: an offsetLeft of
                            // 37.6 puts the start guideline 38 px from the start edge. Begin
                            // counts from the start or top edge and end from the end or bottom
                            // edge, so each guideline sits on one edge of the plotted area.
                            setGuidelineBegin(startBorderGuideline.id, viewPortHandler.offsetLeft().roundToInt())
                            setGuidelineEnd(endBorderGuideline.id, viewPortHandler.offsetRight().roundToInt())
                            setGuidelineBegin(topBorderGuideline.id, viewPortHandler.offsetTop().roundToInt())
                            setGuidelineEnd(bottomBorderGuideline.id, viewPortHandler.offsetBottom().roundToInt())
                        }
                        .applyTo(this@AbstractLineChart)
                }
            })
        } else {
            // The view is already laid out with no layout pending, so the offsets are usable now
            // and are applied at once.
            val viewPortHandler = chart.viewPortHandler
            ConstraintSet()
                .apply {
                    clone(this@AbstractLineChart)
                    setGuidelineBegin(startBorderGuideline.id, viewPortHandler.offsetLeft().roundToInt())
                    setGuidelineEnd(endBorderGuideline.id, viewPortHandler.offsetRight().roundToInt())
                    setGuidelineBegin(topBorderGuideline.id, viewPortHandler.offsetTop().roundToInt())
                    setGuidelineEnd(bottomBorderGuideline.id, viewPortHandler.offsetBottom().roundToInt())
                }
                .applyTo(this)
        }
    }

    /**
     * XML constructor; the same setup as the code-only constructor, followed by applyAttributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        lineChart = createChart()
        lineDataSet = createLineDataSet()
        startBorderGuideline = findViewById(R.id.start_border_guideline)
        endBorderGuideline = findViewById(R.id.end_border_guideline)
        topBorderGuideline = findViewById(R.id.top_border_guideline)
        bottomBorderGuideline = findViewById(R.id.bottom_border_guideline)
        resetScaleButton = findViewById(R.id.reset_scale_button)
        resetScaleButton.setOnClickListener {
            resetButtonShown = false
            hideResetButton()
            lineChart.fitScreen()
            lineChart.viewPortHandler.setMaximumScaleX(1f)
        }

        lineChart.setData(LineData(lineDataSet))
        lineChart.legend.isEnabled = false
        lineChart.description.isEnabled = false
        lineChart.isDoubleTapToZoomEnabled = false
        lineChart.setDrawBorders(true)
        lineChart.setBorderColor(UIUtils.getThemedColor(lineChart.context, R.attr.colorSecondary))
        lineChart.xAxis.apply {
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            textColor = UIUtils.getThemedColor(lineChart.context, R.attr.colorOnBackground)
            gridColor = UIUtils.getThemedColor(lineChart.context, R.attr.lineColor)
        }
        lineChart.axisLeft.apply {
            setDrawLabels(true)
            textColor = UIUtils.getThemedColor(lineChart.context, R.attr.colorOnBackground)
            gridColor = UIUtils.getThemedColor(lineChart.context, R.attr.lineColor)
        }
        lineChart.axisRight.isEnabled = false
        lineChart.setOnChartGestureListener(
            object : OnChartGestureListener {
                override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    if (scrubbable || !chart.isFullyZoomedOut) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (chart.viewPortHandler.maxScaleX <= 1f) {
                        chart.viewPortHandler.setMaximumScaleX(Float.MAX_VALUE)
                    }
                }

                override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    parent.requestDisallowInterceptTouchEvent(false)

                    if (resetButtonShown && chart.isFullyZoomedOut) {
                        resetButtonShown = false
                        hideResetButton()
                    }

                    val scaleStartMsVal = scaleStartMs
                    val scaleEndMsVal = scaleEndMs
                    if (scaleStartMsVal != null && scaleEndMsVal != null) {
                        scaleDurationMs += scaleEndMsVal - scaleStartMsVal
                    }
                    scaleStartMs = null
                    scaleEndMs = null

                    val scrubStartMsVal = scrubStartMs
                    val scrubEndMsVal = scrubEndMs
                    if (scrubStartMsVal != null && scrubEndMsVal != null) {
                        scrubDurationMs += scrubEndMsVal - scrubStartMsVal
                    }
                    scrubStartMs = null
                    scrubEndMs = null
                }

                override fun onChartLongPressed(me: MotionEvent?) {
                }

                override fun onChartDoubleTapped(me: MotionEvent?) {
                }

                override fun onChartSingleTapped(me: MotionEvent?) {
                    performClick()
                }

                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
                }

                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                    if (!resetButtonShown && !chart.isFullyZoomedOut) {
                        resetButtonShown = true
                        val alphaAnimation = ObjectAnimator.ofFloat(
                            resetScaleButton,
                            View.ALPHA,
                            resetScaleButton.alpha,
                            1.0f
                        ).apply {
                            duration = 100
                            doOnStart { resetScaleButton.visibility = VISIBLE }
                        }
                        alphaAnimation.start()
                    }

                    if (scaleX != 1f) {
                        updateXAxisLabels()
                    }
                    if (scaleY != 1f) {
                        updateYAxisLabels()
                    }

                    if (scaleStartMs == null) {
                        scaleStartMs = System.currentTimeMillis()
                    }
                    scaleEndMs = System.currentTimeMillis()
                }

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                }
            }
        )
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    this@AbstractLineChart.onEntryHighlighted(e)
                } else {
                    onNothingHighlighted()
                }

                if (scrubStartMs == null) {
                    scrubStartMs = System.currentTimeMillis()
                }
                scrubEndMs = System.currentTimeMillis()
            }

            override fun onNothingSelected() {
                onNothingHighlighted()
            }
        })

        // Align the guidelines with the chart's content area once it is laid out
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val viewPortHandler = chart.viewPortHandler
                    ConstraintSet()
                        .apply {
                            clone(this@AbstractLineChart)
                            setGuidelineBegin(startBorderGuideline.id, viewPortHandler.offsetLeft().roundToInt())
                            setGuidelineEnd(endBorderGuideline.id, viewPortHandler.offsetRight().roundToInt())
                            setGuidelineBegin(topBorderGuideline.id, viewPortHandler.offsetTop().roundToInt())
                            setGuidelineEnd(bottomBorderGuideline.id, viewPortHandler.offsetBottom().roundToInt())
                        }
                        .applyTo(this@AbstractLineChart)
                }
            })
        } else {
            val viewPortHandler = chart.viewPortHandler
            ConstraintSet()
                .apply {
                    clone(this@AbstractLineChart)
                    setGuidelineBegin(startBorderGuideline.id, viewPortHandler.offsetLeft().roundToInt())
                    setGuidelineEnd(endBorderGuideline.id, viewPortHandler.offsetRight().roundToInt())
                    setGuidelineBegin(topBorderGuideline.id, viewPortHandler.offsetTop().roundToInt())
                    setGuidelineEnd(bottomBorderGuideline.id, viewPortHandler.offsetBottom().roundToInt())
                }
                .applyTo(this)
        }

        // Runs last, so the scalable and scrubbable setters act on a chart that the lines above
        // have already configured. When attrs is null, both stay false.
        applyAttributes(context, attrs)
    }

    /**
     * Style-attribute constructor with the same setup. defStyleAttr goes only to the superclass,
     * and applyAttributes reads attrs without it, so a style supplied through the theme does not
     * set scalable or scrubbable.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        lineChart = createChart()
        lineDataSet = createLineDataSet()
        startBorderGuideline = findViewById(R.id.start_border_guideline)
        endBorderGuideline = findViewById(R.id.end_border_guideline)
        topBorderGuideline = findViewById(R.id.top_border_guideline)
        bottomBorderGuideline = findViewById(R.id.bottom_border_guideline)
        resetScaleButton = findViewById(R.id.reset_scale_button)
        resetScaleButton.setOnClickListener {
            resetButtonShown = false
            hideResetButton()
            lineChart.fitScreen()
            lineChart.viewPortHandler.setMaximumScaleX(1f)
        }

        lineChart.setData(LineData(lineDataSet))
        lineChart.legend.isEnabled = false
        lineChart.description.isEnabled = false
        lineChart.isDoubleTapToZoomEnabled = false
        lineChart.setDrawBorders(true)
        lineChart.setBorderColor(UIUtils.getThemedColor(lineChart.context, R.attr.colorSecondary))
        lineChart.xAxis.apply {
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            textColor = UIUtils.getThemedColor(lineChart.context, R.attr.colorOnBackground)
            gridColor = UIUtils.getThemedColor(lineChart.context, R.attr.lineColor)
        }
        lineChart.axisLeft.apply {
            setDrawLabels(true)
            textColor = UIUtils.getThemedColor(lineChart.context, R.attr.colorOnBackground)
            gridColor = UIUtils.getThemedColor(lineChart.context, R.attr.lineColor)
        }
        lineChart.axisRight.isEnabled = false
        lineChart.setOnChartGestureListener(
            object : OnChartGestureListener {
                override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    if (scrubbable || !chart.isFullyZoomedOut) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (chart.viewPortHandler.maxScaleX <= 1f) {
                        chart.viewPortHandler.setMaximumScaleX(Float.MAX_VALUE)
                    }
                }

                override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    parent.requestDisallowInterceptTouchEvent(false)

                    if (resetButtonShown && chart.isFullyZoomedOut) {
                        resetButtonShown = false
                        hideResetButton()
                    }

                    val scaleStartMsVal = scaleStartMs
                    val scaleEndMsVal = scaleEndMs
                    if (scaleStartMsVal != null && scaleEndMsVal != null) {
                        scaleDurationMs += scaleEndMsVal - scaleStartMsVal
                    }
                    scaleStartMs = null
                    scaleEndMs = null

                    val scrubStartMsVal = scrubStartMs
                    val scrubEndMsVal = scrubEndMs
                    if (scrubStartMsVal != null && scrubEndMsVal != null) {
                        scrubDurationMs += scrubEndMsVal - scrubStartMsVal
                    }
                    scrubStartMs = null
                    scrubEndMs = null
                }

                override fun onChartLongPressed(me: MotionEvent?) {
                }

                override fun onChartDoubleTapped(me: MotionEvent?) {
                }

                override fun onChartSingleTapped(me: MotionEvent?) {
                    performClick()
                }

                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
                }

                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                    if (!resetButtonShown && !chart.isFullyZoomedOut) {
                        resetButtonShown = true
                        val alphaAnimation = ObjectAnimator.ofFloat(
                            resetScaleButton,
                            View.ALPHA,
                            resetScaleButton.alpha,
                            1.0f
                        ).apply {
                            duration = 100
                            doOnStart { resetScaleButton.visibility = VISIBLE }
                        }
                        alphaAnimation.start()
                    }

                    if (scaleX != 1f) {
                        updateXAxisLabels()
                    }
                    if (scaleY != 1f) {
                        updateYAxisLabels()
                    }

                    if (scaleStartMs == null) {
                        scaleStartMs = System.currentTimeMillis()
                    }
                    scaleEndMs = System.currentTimeMillis()
                }

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                }
            }
        )
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    this@AbstractLineChart.onEntryHighlighted(e)
                } else {
                    onNothingHighlighted()
                }

                if (scrubStartMs == null) {
                    scrubStartMs = System.currentTimeMillis()
                }
                scrubEndMs = System.currentTimeMillis()
            }

            override fun onNothingSelected() {
                onNothingHighlighted()
            }
        })

        // Align the guidelines with the chart's content area once it is laid out
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val viewPortHandler = chart.viewPortHandler
                    ConstraintSet()
                        .apply {
                            clone(this@AbstractLineChart)
                            setGuidelineBegin(startBorderGuideline.id, viewPortHandler.offsetLeft().roundToInt())
                            setGuidelineEnd(endBorderGuideline.id, viewPortHandler.offsetRight().roundToInt())
                            setGuidelineBegin(topBorderGuideline.id, viewPortHandler.offsetTop().roundToInt())
                            setGuidelineEnd(bottomBorderGuideline.id, viewPortHandler.offsetBottom().roundToInt())
                        }
                        .applyTo(this@AbstractLineChart)
                }
            })
        } else {
            val viewPortHandler = chart.viewPortHandler
            ConstraintSet()
                .apply {
                    clone(this@AbstractLineChart)
                    setGuidelineBegin(startBorderGuideline.id, viewPortHandler.offsetLeft().roundToInt())
                    setGuidelineEnd(endBorderGuideline.id, viewPortHandler.offsetRight().roundToInt())
                    setGuidelineBegin(topBorderGuideline.id, viewPortHandler.offsetTop().roundToInt())
                    setGuidelineEnd(bottomBorderGuideline.id, viewPortHandler.offsetBottom().roundToInt())
                }
                .applyTo(this)
        }

        // Same attribute read as in the two-argument constructor.
        applyAttributes(context, attrs)
    }

    /**
     * Four-argument form that also passes a default style resource to the superclass.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        lineChart = createChart()
        lineDataSet = createLineDataSet()
        startBorderGuideline = findViewById(R.id.start_border_guideline)
        endBorderGuideline = findViewById(R.id.end_border_guideline)
        topBorderGuideline = findViewById(R.id.top_border_guideline)
        bottomBorderGuideline = findViewById(R.id.bottom_border_guideline)
        resetScaleButton = findViewById(R.id.reset_scale_button)
        resetScaleButton.setOnClickListener {
            resetButtonShown = false
            hideResetButton()
            lineChart.fitScreen()
            lineChart.viewPortHandler.setMaximumScaleX(1f)
        }

        lineChart.setData(LineData(lineDataSet))
        lineChart.legend.isEnabled = false
        lineChart.description.isEnabled = false
        lineChart.isDoubleTapToZoomEnabled = false
        lineChart.setDrawBorders(true)
        lineChart.setBorderColor(UIUtils.getThemedColor(lineChart.context, R.attr.colorSecondary))
        lineChart.xAxis.apply {
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            textColor = UIUtils.getThemedColor(lineChart.context, R.attr.colorOnBackground)
            gridColor = UIUtils.getThemedColor(lineChart.context, R.attr.lineColor)
        }
        lineChart.axisLeft.apply {
            setDrawLabels(true)
            textColor = UIUtils.getThemedColor(lineChart.context, R.attr.colorOnBackground)
            gridColor = UIUtils.getThemedColor(lineChart.context, R.attr.lineColor)
        }
        lineChart.axisRight.isEnabled = false
        lineChart.setOnChartGestureListener(
            object : OnChartGestureListener {
                override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    if (scrubbable || !chart.isFullyZoomedOut) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    if (chart.viewPortHandler.maxScaleX <= 1f) {
                        chart.viewPortHandler.setMaximumScaleX(Float.MAX_VALUE)
                    }
                }

                override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                    parent.requestDisallowInterceptTouchEvent(false)

                    if (resetButtonShown && chart.isFullyZoomedOut) {
                        resetButtonShown = false
                        hideResetButton()
                    }

                    val scaleStartMsVal = scaleStartMs
                    val scaleEndMsVal = scaleEndMs
                    if (scaleStartMsVal != null && scaleEndMsVal != null) {
                        scaleDurationMs += scaleEndMsVal - scaleStartMsVal
                    }
                    scaleStartMs = null
                    scaleEndMs = null

                    val scrubStartMsVal = scrubStartMs
                    val scrubEndMsVal = scrubEndMs
                    if (scrubStartMsVal != null && scrubEndMsVal != null) {
                        scrubDurationMs += scrubEndMsVal - scrubStartMsVal
                    }
                    scrubStartMs = null
                    scrubEndMs = null
                }

                override fun onChartLongPressed(me: MotionEvent?) {
                }

                override fun onChartDoubleTapped(me: MotionEvent?) {
                }

                override fun onChartSingleTapped(me: MotionEvent?) {
                    performClick()
                }

                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
                }

                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                    if (!resetButtonShown && !chart.isFullyZoomedOut) {
                        resetButtonShown = true
                        val alphaAnimation = ObjectAnimator.ofFloat(
                            resetScaleButton,
                            View.ALPHA,
                            resetScaleButton.alpha,
                            1.0f
                        ).apply {
                            duration = 100
                            doOnStart { resetScaleButton.visibility = VISIBLE }
                        }
                        alphaAnimation.start()
                    }

                    if (scaleX != 1f) {
                        updateXAxisLabels()
                    }
                    if (scaleY != 1f) {
                        updateYAxisLabels()
                    }

                    if (scaleStartMs == null) {
                        scaleStartMs = System.currentTimeMillis()
                    }
                    scaleEndMs = System.currentTimeMillis()
                }

                override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                }
            }
        )
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    this@AbstractLineChart.onEntryHighlighted(e)
                } else {
                    onNothingHighlighted()
                }

                if (scrubStartMs == null) {
                    scrubStartMs = System.currentTimeMillis()
                }
                scrubEndMs = System.currentTimeMillis()
            }

            override fun onNothingSelected() {
                onNothingHighlighted()
            }
        })

        // Align the guidelines with the chart's content area once it is laid out
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    val viewPortHandler = chart.viewPortHandler
                    ConstraintSet()
                        .apply {
                            clone(this@AbstractLineChart)
                            setGuidelineBegin(startBorderGuideline.id, viewPortHandler.offsetLeft().roundToInt())
                            setGuidelineEnd(endBorderGuideline.id, viewPortHandler.offsetRight().roundToInt())
                            setGuidelineBegin(topBorderGuideline.id, viewPortHandler.offsetTop().roundToInt())
                            setGuidelineEnd(bottomBorderGuideline.id, viewPortHandler.offsetBottom().roundToInt())
                        }
                        .applyTo(this@AbstractLineChart)
                }
            })
        } else {
            val viewPortHandler = chart.viewPortHandler
            ConstraintSet()
                .apply {
                    clone(this@AbstractLineChart)
                    setGuidelineBegin(startBorderGuideline.id, viewPortHandler.offsetLeft().roundToInt())
                    setGuidelineEnd(endBorderGuideline.id, viewPortHandler.offsetRight().roundToInt())
                    setGuidelineBegin(topBorderGuideline.id, viewPortHandler.offsetTop().roundToInt())
                    setGuidelineEnd(bottomBorderGuideline.id, viewPortHandler.offsetBottom().roundToInt())
                }
                .applyTo(this)
        }

        // defStyleRes is not passed to applyAttributes either, so only values written directly in
        // attrs take effect.
        applyAttributes(context, attrs)
    }

    /**
     * Fades from the current alpha to 0 over 100 ms and sets GONE only when the animation ends.
     * The button keeps its layout space and stays clickable while it fades.
     */
    private fun hideResetButton() {
        val alphaAnimation = ObjectAnimator.ofFloat(
            resetScaleButton,
            View.ALPHA,
            resetScaleButton.alpha,
            0f
        ).apply {
            duration = 100
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // GONE takes the button out of layout and touch handling; onChartScale makes
                    // it VISIBLE again when the next fade-in starts.
                    resetScaleButton.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        alphaAnimation.start()
    }

    /**
     * Reads the two booleans from the AbstractLineChart styleable, defaulting to false, and
     * assigns them through their setters so the chart's scale and highlight flags follow. Nothing
     * is read when attrs is null.
     */
    protected fun applyAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val obtainedAttributes = context.obtainStyledAttributes(attrs, R.styleable.AbstractLineChart)
            scalable = obtainedAttributes.getBoolean(
                R.styleable.AbstractLineChart_scalable,
                false
            )
            scrubbable = obtainedAttributes.getBoolean(
                R.styleable.AbstractLineChart_scrubbable,
                false
            )
            // The TypedArray is recycled only after both values have been read.
            obtainedAttributes.recycle()
        }
    }

    /**
     * Swaps in a fresh set from createLineDataSet and wraps it in a new LineData, so earlier
     * entries leave the chart. An override that skips super leaves lineDataSet and the chart's
     * data unchanged.
     */
    open fun resetChart() {
        lineDataSet = createLineDataSet()
        lineChart.setData(LineData(lineDataSet))
    }

    /**
     * Clears the chart's highlight and notifies the subclass directly through
     * onNothingHighlighted, without going through the selection listener.
     */
    fun resetHighlight() {
        lineChart.highlightValues(null)
        onNothingHighlighted()
    }

    /**
     * Order matters: LineData recomputes its bounds from its sets, the chart recalculates its axes
     * from those bounds, invalidate schedules a redraw, and only then are the labels updated, so
     * the label hooks see the new axis ranges.
     */
    fun updateChart() {
        (lineChart.data as LineData).notifyDataChanged()
        lineChart.notifyDataSetChanged()
        lineChart.invalidate()
        updateXAxisLabels()
        updateYAxisLabels()
    }

    /**
     * Called by the selection listener for each non-null highlighted entry; empty by default.
     */
    open fun onEntryHighlighted(entry: Entry) {}

    /**
     * Called when the selection is cleared, when it arrives with a null entry, and by
     * resetHighlight; empty by default.
     */
    open fun onNothingHighlighted() {}

    /**
     * Appends to the current data set only; nothing on screen changes until updateChart.
     */
    fun addEntry(entry: Entry) {
        lineDataSet.addEntry(entry)
    }

    /**
     * Read-only access to the chart, used by the listeners and open to subclasses and callers.
     */
    val chart: LineChart
        get() = lineChart

    /**
     * Must return the LineChart this layout displays; it is called once per construction, before
     * any other setup.
     */
    abstract fun createChart(): LineChart

    /**
     * Called at construction and by each resetChart; the returned set becomes lineDataSet and the
     * chart's only data set.
     */
    abstract fun createLineDataSet(): LineDataSet

    /**
     * Called by updateChart and whenever a scale event changes the horizontal factor.
     */
    abstract fun updateXAxisLabels()

    /**
     * Called by updateChart and whenever a scale event reports a vertical factor other than 1.
     */
    abstract fun updateYAxisLabels()
}
