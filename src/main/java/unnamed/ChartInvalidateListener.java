/*
 * Animator listener that asks a pie or radar chart to redraw on every animation frame;
 * postInvalidate queues the redraw for the UI thread, so it may be called from any thread.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.github.mikephil.charting.charts.PieRadarChartBase;

public final class ChartInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PieRadarChartBase chart;

    public ChartInvalidateListener(PieRadarChartBase pieRadarChartBase) {
        this.chart = pieRadarChartBase;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.chart.postInvalidate();
    }
}
