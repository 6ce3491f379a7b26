/*
 * Responds to gestures on an ElevationChart and to entry selection. During scaling it reveals the
 * reset button once, refreshes the x-axis granularity or the limit lines for whichever axis
 * changed, and passes the current x scale to updateZoom. It also records when scaling began and
 * when it last changed. A selected entry is forwarded to the chart, and every other callback does
 * nothing.
 */
package app.elevation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import android.view.View

import com.dalsatix.widget.charts.ElevationChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Handles scale changes of the chart and updates the elevation chart accordingly.
 */
class ElevationChartZoomListener(private val chart: ElevationChart) : OnChartGestureListener,
    OnChartValueSelectedListener {
    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        chart.apply {
            // Inside apply, this.chart is the ElevationChart's own chart, not this listener's
            // field. The resetButtonShown flag makes the fade-in start only once, and only after
            // the view has left the fully zoomed-out state.
            if (!resetButtonShown && !this.chart.isFullyZoomedOut) {
                resetButtonShown = true
                resetScaleButton.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Setting the view visible at the start of the fade means the button is
                        // never shown before its alpha begins to rise.
                        resetScaleButton.visibility = View.VISIBLE
                    }
                }).start()
            }

            // A scale factor of exactly 1 means that axis did not change in this event, so its
            // refresh is skipped.
            if (scaleX != 1f) {
                updateXAxisGranularity()
            }

            if (scaleY != 1f) {
                updateLimitLines()
            }

            updateZoom(this.chart.scaleX)

            // The start time is set only while it is null, so it keeps the first event's time
            // while scaleEndMs moves forward with every event.
            if (scaleStartMs == null) {
                scaleStartMs = System.currentTimeMillis()
            }
            
            scaleEndMs = System.currentTimeMillis()
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry is ignored.
        e?.let { chart.onValueSelected(it) }
    }

    override fun onNothingSelected() {
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }
}
