/*
 * Receives per-frame timings from a window and copies selected metrics into the shared
 * FrameMetricsCollector. metricMask picks which metrics are kept, and each set bit adds one
 * reading to its own slot of metricValues through addValue; a mask of 0 records nothing.
 */
package unnamed;

import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final FrameMetricsCollector collector;

    public FrameMetricsListener(FrameMetricsCollector frameMetricsCollector) {
        this.collector = frameMetricsCollector;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
        FrameMetricsCollector frameMetricsCollector = this.collector;
        // Mask value 1<<n feeds slot n, from 1 for slot 0 up to 256 for slot 8, so metricValues
        // needs nine slots when bit 256 is set. Slot numbers and metric ids do not match one to
        // one: slot 0 takes metric 8 and slot 7 takes metric 0.
        if ((frameMetricsCollector.metricMask & 1) != 0) {
            FrameMetricsCollector.addValue(frameMetricsCollector.metricValues[0], frameMetrics.getMetric(8));
        }
        if ((frameMetricsCollector.metricMask & 2) != 0) {
            FrameMetricsCollector.addValue(frameMetricsCollector.metricValues[1], frameMetrics.getMetric(1));
        }
        if ((frameMetricsCollector.metricMask & 4) != 0) {
            FrameMetricsCollector.addValue(frameMetricsCollector.metricValues[2], frameMetrics.getMetric(3));
        }
        if ((frameMetricsCollector.metricMask & 8) != 0) {
            FrameMetricsCollector.addValue(frameMetricsCollector.metricValues[3], frameMetrics.getMetric(4));
        }
        if ((frameMetricsCollector.metricMask & 16) != 0) {
            FrameMetricsCollector.addValue(frameMetricsCollector.metricValues[4], frameMetrics.getMetric(5));
        }
        // Bits 64 and 32 are checked out of order, but each writes only its own slot, so the order
        // does not change the result.
        if ((frameMetricsCollector.metricMask & 64) != 0) {
            FrameMetricsCollector.addValue(frameMetricsCollector.metricValues[6], frameMetrics.getMetric(7));
        }
        if ((frameMetricsCollector.metricMask & 32) != 0) {
            FrameMetricsCollector.addValue(frameMetricsCollector.metricValues[5], frameMetrics.getMetric(6));
        }
        if ((frameMetricsCollector.metricMask & 128) != 0) {
            FrameMetricsCollector.addValue(frameMetricsCollector.metricValues[7], frameMetrics.getMetric(0));
        }
        if ((frameMetricsCollector.metricMask & 256) != 0) {
            FrameMetricsCollector.addValue(frameMetricsCollector.metricValues[8], frameMetrics.getMetric(2));
        }
    }
}
