// Stand-in for MPAndroidChart (not served here): maps values to pixels in the content area, and back.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin, xRange = 1, yMin, yRange = 1;
    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin; xRange = deltaX == 0 ? 1 : deltaX; yMin = yChartMin; yRange = deltaY == 0 ? 1 : deltaY;
    }
    /** Turns pairs of (x, y) values into pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        android.graphics.RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            // Only the view port's x scale is applied; MPAndroidChart maps through matrices that
            // also carry y zoom and panning.
            pts[i] = r.left + (pts[i] - xMin) / xRange * r.width() * mViewPortHandler.getScaleX();
            pts[i + 1] = r.bottom - (pts[i + 1] - yMin) / yRange * r.height();
        }
    }
    public MPPointF getPixelForValues(float x, float y) { float[] p = {x, y}; pointValuesToPixel(p); return new MPPointF(p[0], p[1]); }
    public MPPointF getValuesByTouchPoint(float px, float py) {
        android.graphics.RectF r = mViewPortHandler.getContentRect();
        float w = Math.max(r.width() * mViewPortHandler.getScaleX(), 1), h = Math.max(r.height(), 1);
        return new MPPointF(xMin + (px - r.left) / w * xRange, yMin + (r.bottom - py) / h * yRange);
    }
}
