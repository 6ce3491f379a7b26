package app.elevation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import com.dalsatix.widget.charts.ElevationChart

/**
 * Handles scale changes of the chart and updates the elevation chart accordingly.
 */
class ElevationChartZoomListener(private val chart: ElevationChart) : q6.c_2,
    q6.d_2 {
    override fun a(scaleX: Float, scaleY: Float) {
        chart.apply {
            // The flag keeps the fade-in from restarting on every scale event while the reset view
            // is already shown.
            if (!isResetZoomViewShown && !this.chart.g()) {
                isResetZoomViewShown = true
                resetZoomView.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Visibility is set when the fade starts, so the view fades in rather than
                        // popping in.
                        resetZoomView.visibility = View.VISIBLE
                    }
                }).start()
            }

            // A factor of 1 means that axis did not change in this event.
            if (scaleX != 1f) {
                onHorizontalZoom()
            }

            if (scaleY != 1f) {
                onVerticalZoom()
            }

            updateZoom(this.chart.scaleX)

            // The start time is kept from the first scale event, while the last time moves on
            // every event.
            if (zoomStartTime == null) {
                zoomStartTime = System.currentTimeMillis()
            }
            
            lastZoomTime = System.currentTimeMillis()
        }
    }
}
