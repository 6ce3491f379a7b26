/*
 * Draws the elevation chart's line data set as a small circle at each entry plus a line to the
 * next entry, with an optional colour per segment. The overridden d1 walks the entries in the
 * xBuffer range and builds one segment at a time in the reusable linePoints array. It then hands
 * that array to the private canvas helper for drawing. Stepped data sets give two lines per
 * segment, horizontal then vertical, instead of one. The paint is shared and changed per segment,
 * so a colour set for one segment carries over until the next change.
 */
package app.elevation2

import android.graphics.Canvas
import android.graphics.Paint

import app.sections.ViewUtils

import com.github.mikephil.charting.data.Entry
import com.dalsatix.android.gaiagps.pro.R

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ElevationChartRenderer(chart: o6.c_2, animator: i6.a_2, viewPortHandler: s6.g_2) : r6.e_2(
    chart, animator, viewPortHandler
) {
    private val logger: Logger by lazy { LoggerFactory.getLogger(ElevationChartRenderer::class.java) }
    /**
     * Per-entry colours, where index j + 1 colours the segment that starts at entry j; when null,
     * every segment keeps the data set's first colour.
     */
    private var lineColors: IntArray? = null
    /**
     * Reused scratch buffer for one segment; d1 grows it before first use so it holds at least
     * eight floats.
     */
    private var linePoints = FloatArray(4)
    val colorGreen = ViewUtils.getThemeColor(R.attr.elevationChartLineColorGreen)
    val colorYellow = ViewUtils.getThemeColor(R.attr.elevationChartLineColorYellow)
    val colorLightOrange = ViewUtils.getThemeColor(R.attr.elevationChartLineColorLightOrange)
    val colorDarkOrange = ViewUtils.getThemeColor(R.attr.elevationChartLineColorDarkOrange)
    val colorRed = ViewUtils.getThemeColor(R.attr.elevationChartLineColorRed)

    override fun d1(c: Canvas, dataSet: l6.d_2) {
        val mViewPortHandler = a_4 as s6.g_2
        val xBuffer = this.f
        val mRenderPaint = this.c
        // A local copy, so dropping mismatched colours below affects only this call and leaves the
        // field unchanged.
        var colors = lineColors
        val label = dataSet.c
        val entries = dataSet.o

        // The "highlight" data set is not drawn by this renderer.
        if (label == "highlight") {
            return
        }

        // A colour array of the wrong length would give wrong segment colours, so the call falls
        // back to a single colour and logs the mismatch.
        if (colors != null && colors.size != entries.size) {
            logger.error("colors.size ${colors.size} does not match dataSet.entryCount ${entries.size}")
            colors = null
        }

        val size = entries.size
        // Stepped mode needs 4 points per segment (2 lines) instead of 2 (1 line).
        val isDrawSteppedEnabled = dataSet.C == 2
        val pointsPerEntryPair = if (isDrawSteppedEnabled) 4 else 2
        val trans = (i as j6.a_2).f(dataSet.d)

        mRenderPaint.style = Paint.Style.STROKE
        // The radius of the point circle, in pixels:
        val circleRadius = mRenderPaint.strokeWidth / 20f

        mRenderPaint.color = dataSet.a[0]
        xBuffer.f(i, dataSet)

        // if drawing filled is enabled
        if (dataSet.B && size > 0) {
            e1(c, dataSet, trans, xBuffer)
        }

        // Starting from 4 floats, non-stepped mode grows the buffer to 8 (4 <= 4) and stepped mode
        // to 16 (4 <= 8). Eight floats are needed even without steps, because the last-entry
        // branch writes indices up to 7.
        if (linePoints.size <= pointsPerEntryPair * 2) {
            linePoints = FloatArray(pointsPerEntryPair * 4)
        }

        // draw the visible entries segment by segment
        val num = xBuffer.c + xBuffer.a
        // The range is inclusive: a = 10 and c = 5 visit entries 10 through 15.
        for (j in xBuffer.a..num) {
            val cachedEntry = dataSet.e(j)
            if (cachedEntry == null) {
                continue
            }
            val e1: Entry = cachedEntry
            linePoints[0] = e1.a()
            linePoints[1] = e1.b() * 1f
            // Only entries before xBuffer.b have a next entry to join; the last one gets a
            // zero-length segment at its own position.
            if (j < xBuffer.b) {
                val e2 = dataSet.e(j + 1)
                // The step goes across at the first entry's y to the next x, then up or down to
                // the next entry's y.
                if (isDrawSteppedEnabled) {
                    linePoints[2] = e2.a()
                    linePoints[3] = linePoints[1]
                    linePoints[4] = linePoints[2]
                    linePoints[5] = linePoints[3]
                    linePoints[6] = e2.a()
                    linePoints[7] = e2.b() * 1f
                } else {
                    linePoints[2] = e2.a()
                    linePoints[3] = e2.b() * 1f
                }
            } else {
                linePoints[2] = linePoints[0]
                linePoints[3] = linePoints[1]
                linePoints[4] = linePoints[0]
                linePoints[5] = linePoints[1]
                linePoints[6] = linePoints[0]
                linePoints[7] = linePoints[1]
            }

            trans.n(linePoints)
            // The loop stops at the first entry whose start fails this check, so no later entries
            // are drawn.
            if (!mViewPortHandler.c(linePoints[0])) {
                break
            }

            // A segment that fails the check on its end x, or that starts above the top of the
            // view's rectangle and fails the check on its end y, is skipped, and the loop goes on.
            if (!mViewPortHandler.b(linePoints[2]) || !(mViewPortHandler.b.top <= linePoints[1]) && !mViewPortHandler.a(
                    linePoints[3]
                )
            ) {
                continue
            }

            // The guard keeps colors[j + 1] in range: with 5 entries, j = 3 uses colors[4] and j =
            // 4 keeps the previous colour.
            if (colors != null && j < size - 1) {
                mRenderPaint.color = colors[j + 1]
            }

            val x = linePoints[0]
            val y = linePoints[1]
            canvas(c, x, y, circleRadius, mRenderPaint, pointsPerEntryPair)
        }

        // Clears any path effect left on the shared paint so later drawing with it is not
        // affected.
        mRenderPaint.pathEffect = null
    }

    /**
     * Passes pointsPerEntryPair * 2 floats to drawLines, which is 4 floats (one line) or 8 floats
     * (two lines in stepped mode).
     */
    private fun canvas(c: Canvas, x: Float, y: Float, circleRadius: Float, mRenderPaint: Paint, pointsPerEntryPair: Int) {
        c.drawCircle(x, y, circleRadius, mRenderPaint)
        c.drawLines(linePoints, 0, pointsPerEntryPair * 2, mRenderPaint)
    }
}
