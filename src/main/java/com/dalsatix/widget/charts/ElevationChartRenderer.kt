/*
 * Draws the elevation line with MPAndroidChart and colours each segment by slope.
 * processColorsFromSegment turns a segment's render points into one colour per point and holds
 * them in colors. The overridden drawLinear reads that array while stroking each pair of
 * consecutive entries, so the colours must match the data set's entry count or they are dropped
 * for that draw. A debug setting read through SettingsController picks the colour scheme. The
 * renderer is built through its assisted Factory.
 */
package com.dalsatix.widget.charts

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.dalsatix.R
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

import org.slf4j.Logger

class ElevationChartRenderer
@AssistedInject
constructor(
    @Assisted chart: LineDataProvider,
    @Assisted animator: ChartAnimator,
    @Assisted viewPortHandler: ViewPortHandler,
    private val settingsController: SettingsController,
    private val settingsKeys: SettingsKeys,
) : LineChartRenderer(chart, animator, viewPortHandler) {

    // Scratch buffer holding chart values, then pixels, for one entry pair; drawLinear grows it to
    // 8 floats for linear mode or 16 for stepped mode on first use.
    var linePoints = FloatArray(4)
    // One colour per data set entry, set by processColorsFromSegment; when null, every segment is
    // drawn in the data set's own colour.
    var colors: IntArray? = null

    // Slope band colours for the default scheme, resolved from the theme once when the renderer is
    // built.
    private val colorGreen = UIUtils.getThemedColor(R.attr.elevationChartLineColorGreen)
    private val colorYellow = UIUtils.getThemedColor(R.attr.elevationChartLineColorYellow)
    private val colorLightOrange =
        UIUtils.getThemedColor(R.attr.elevationChartLineColorLightOrange)
    private val colorDarkOrange = UIUtils.getThemedColor(R.attr.elevationChartLineColorDarkOrange)
    private val colorRed = UIUtils.getThemedColor(R.attr.elevationChartLineColorRed)

    // draw the linear data set
    override fun drawLinear(c: Canvas, dataSet: ILineDataSet) {
        var targetCanvas = c
        // Local copy, so a size mismatch below drops the colours for this draw only and leaves the
        // field untouched.
        var colors: IntArray? = this.colors
        if (dataSet.label == "highlight") {
            // Don't draw the highlight line.
            return
        }

        colors?.let {
            if (it.size != dataSet.entryCount) {
                logger.error(
                    "colors.size ${it.size} does not match dataSet.entryCount ${dataSet.entryCount}",
                )
                colors = null
            }
        }

        val entryCount: Int = dataSet.entryCount
        val isDrawSteppedEnabled = dataSet.mode == LineDataSet.Mode.STEPPED
        val pointsPerEntryPair = if (isDrawSteppedEnabled) 4 else 2

        val trans = mChart.getTransformer(dataSet.axisDependency)

        val phaseY = mAnimator.phaseY

        mRenderPaint.style = Paint.Style.STROKE
        mRenderPaint.color = dataSet.color

        // The point dot scales with the stroke: a 2 px stroke gives a 0.1 px radius.
        val circleRadius = mRenderPaint.strokeWidth / 20f

        val isDashedLineEnabled = dataSet.isDashedLineEnabled
        // if the data-set is dashed, draw on bitmap-canvas
        if (isDashedLineEnabled) {
            targetCanvas = mBitmapCanvas!!
        }

        mXBounds.set(mChart, dataSet)

        // Draw the fill.
        if (dataSet.isDrawFilledEnabled && entryCount > 0) {
            drawLinearFill(c, dataSet, trans, mXBounds)
        }

        // The number of floats drawn per entry pair
        val pointsPerUncachedBatch = pointsPerEntryPair * 2

        // Grow the point buffer if it is too small.
        if (linePoints.size <= pointsPerUncachedBatch) {
            linePoints = FloatArray(pointsPerEntryPair * 4)
        }

        with(mXBounds) {
            // min..min+range covers the entries inside the visible x bounds.
            val lastIndex = min + range

            for (currentIndex in min..lastIndex) {
                // Get the pixel locations of the current point, and the next point
                val currentPoint = dataSet.getEntryForIndex(currentIndex) ?: continue
                linePoints[0] = currentPoint.x
                linePoints[1] = currentPoint.y * phaseY

                // Every entry but the last is joined to the next one.
                if (currentIndex < max) {
                    val nextPoint = dataSet.getEntryForIndex(currentIndex + 1)
                    // Stepped mode draws a horizontal run to the next x and then a vertical rise,
                    // giving two lines in eight floats.
                    if (isDrawSteppedEnabled) {
                        linePoints[2] = nextPoint.x
                        linePoints[3] = linePoints[1]
                        linePoints[4] = linePoints[2]
                        linePoints[5] = linePoints[3]
                        linePoints[6] = nextPoint.x
                        linePoints[7] = nextPoint.y * phaseY
                    } else {
                        linePoints[2] = nextPoint.x
                        linePoints[3] = nextPoint.y * phaseY
                    }
                } else {
                    // The last entry draws a zero-length line at its own position, so only its dot
                    // shows.
                    linePoints[2] = linePoints[0]
                    linePoints[3] = linePoints[1]
                    linePoints[4] = linePoints[0]
                    linePoints[5] = linePoints[1]
                    linePoints[6] = linePoints[0]
                    linePoints[7] = linePoints[1]
                }

                // Transform the points-of-interest to screen positions.
                trans.pointValuesToPixel(linePoints)

                // Entries are in x order, so once a start lies right of the content area, every
                // later one does too.
                if (!mViewPortHandler.isInBoundsRight(linePoints[0])) {
                    // Don't bother continuing.
                    break
                }

                // Make sure the lines don't do shitty things outside bounds
                if (
                    !mViewPortHandler.isInBoundsLeft(linePoints[2]) ||
                        (!mViewPortHandler.isInBoundsTop(linePoints[1]) &&
                            !mViewPortHandler.isInBoundsBottom(linePoints[3]))
                ) {
                    // Skips segments that end left of the content area, or that start above its
                    // top while ending below its bottom.
                    continue
                }

                // Use the color of the next entry, if there is one.
                if (colors != null && currentIndex < entryCount - 1) {
                    // The slope on point i+1 is measured back from point i, so it describes this
                    // segment; the last entry keeps the colour from the previous pass.
                    mRenderPaint.color = colors!![currentIndex + 1]
                }
                targetCanvas.drawCircle(linePoints[0], linePoints[1], circleRadius, mRenderPaint)
                // Four floats make one line; eight make the two stepped lines.
                targetCanvas.drawLines(linePoints, 0, pointsPerUncachedBatch, mRenderPaint)
            }
        }

        // Leaves the shared paint with no path effect for later drawing.
        mRenderPaint.pathEffect = null
    }

    fun processColorsFromSegment(segment: ElevationChartSegment) {
        // A debug setting, off by default, switches to a continuous gradient instead of the themed
        // bands.
        val doGreenToRed =
            settingsController.getBoolean(
                settingsKeys.KEY_DEBUG_GRADIENT_ELEVATION_CHART_COLORS,
                false,
            )
        val c =
            segment.getRenderPoints().map {
                if (doGreenToRed) {
                    val slope = abs(it.slope ?: 0.0)
                    when {
                        slope < 0.0 -> Color.GREEN
                        slope >= 40 -> Color.RED
                        else -> {
                            // Blend from green to red as the slope approaches 40 degrees.
                            val fraction = ((slope - 0) / (40 - 0)).toFloat()
                            // Red and green both saturate at the halfway point: 10° gives red 127
                            // and green 255, 20° gives 255 and 255 (yellow), and 30° gives 255 and
                            // 127.
                            Color.rgb(
                                (fraction * 511f).coerceAtMost(255f).toInt(),
                                ((1f - fraction) * 511f).coerceAtMost(255f).toInt(),
                                0,
                            )
                        }
                    }
                } else {
                    // The absolute slope in degrees is rounded before banding, so 9.4° is green,
                    // 9.6° is yellow, and 31° and above is red.
                    when (abs(it.slope ?: 0.0).roundToInt()) {
                        in (0..9) -> colorGreen
                        in (10..16) -> colorYellow
                        in (17..23) -> colorLightOrange
                        in (24..30) -> colorDarkOrange
                        else -> colorRed
                    }
                }
            }
        // One colour per render point, which drawLinear checks against the data set's entry count.
        colors = c.toIntArray()
    }

    companion object {
        val logger: Logger = LogUtil.getLogger(ElevationChartRenderer::class.java)
    }

    // Dagger builds the renderer with the settings objects injected, while the caller passes in
    // the chart, animator and viewport.
    @AssistedFactory
    interface Factory {
        fun create(
            chart: LineDataProvider,
            animator: ChartAnimator,
            viewPortHandler: ViewPortHandler,
        ): ElevationChartRenderer
    }
}
