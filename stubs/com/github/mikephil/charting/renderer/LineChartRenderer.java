// Stand-in for MPAndroidChart (not served here): draws a line chart's data sets as plain lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    /** The index range of the entries that fall in the visible x range. */
    public static class XBounds {
        public int min, max, range;
        /**
         * This stub ignores the animator's x phase; in MPAndroidChart the index range is scaled by
         * that phase during an x animation.
         */
        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            int n = dataSet.getEntryCount();
            float low = chart.getLowestVisibleX(), high = chart.getHighestVisibleX();
            min = 0; max = n - 1;
            while (min < n - 1 && dataSet.getEntryForIndex(min + 1).getX() <= low) min++;
            while (max > min && dataSet.getEntryForIndex(max - 1).getX() >= high) max--;
            range = Math.max(0, max - min);
        }
    }

    protected final LineDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final XBounds mXBounds = new XBounds();
    protected Bitmap mDrawBitmap;
    protected Canvas mBitmapCanvas;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart; mAnimator = animator; mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.STROKE);
    }

    public void drawData(Canvas c) {
        int w = (int) mViewPortHandler.getChartWidth(), h = (int) mViewPortHandler.getChartHeight();
        if (w <= 0 || h <= 0 || mChart.getLineData() == null) return;
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != w || mDrawBitmap.getHeight() != h) {
            mDrawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(0);
        for (ILineDataSet set : mChart.getLineData().getDataSets()) if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        c.drawBitmap(mDrawBitmap, 0, 0, null);
    }

    /**
     * Every data set is drawn as straight segments here; MPAndroidChart picks stepped or Bezier
     * drawing from the set's mode.
     */
    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        drawLinear(c, dataSet);
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mRenderPaint.setColor(dataSet.getColor());
        mXBounds.set(mChart, dataSet);
        if (dataSet.isDrawFilledEnabled()) drawLinearFill(c, dataSet, trans, mXBounds);
        float[] pts = new float[4];
        for (int i = mXBounds.min; i < mXBounds.min + mXBounds.range; i++) {
            Entry a = dataSet.getEntryForIndex(i), b = dataSet.getEntryForIndex(i + 1);
            pts[0] = a.getX(); pts[1] = a.getY() * mAnimator.getPhaseY(); pts[2] = b.getX(); pts[3] = b.getY() * mAnimator.getPhaseY();
            trans.pointValuesToPixel(pts);
            c.drawLines(pts, mRenderPaint);
        }
    }

    /**
     * Fills to the content bottom in the line color at alpha 85; MPAndroidChart takes the fill
     * line, fill color and fill alpha from the data set.
     */
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, XBounds bounds) {
        Path path = new Path();
        float[] p = new float[2];
        for (int i = bounds.min; i <= bounds.min + bounds.range; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            p[0] = e.getX(); p[1] = e.getY() * mAnimator.getPhaseY();
            trans.pointValuesToPixel(p);
            if (i == bounds.min) path.moveTo(p[0], mViewPortHandler.getContentRect().bottom);
            path.lineTo(p[0], p[1]);
            if (i == bounds.min + bounds.range) path.lineTo(p[0], mViewPortHandler.getContentRect().bottom);
        }
        Paint fill = new Paint(mRenderPaint);
        fill.setStyle(Paint.Style.FILL);
        fill.setAlpha(85);
        c.drawPath(path, fill);
    }
}
