// Stand-in for MPAndroidChart (not served here): a plain view that holds a line chart's data and settings and draws its lines; a tap selects the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View implements LineDataProvider {
    protected LineData mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    protected LineChartRenderer mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT), axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint borderPaint = new Paint();
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private MarkerView marker;
    private Highlight[] highlighted;
    private boolean drawBorders, doubleTapToZoom = true, scaleX = true, scaleY = true, highlightPerTap = true, highlightPerDrag = true;
    private float extraBottomOffset;
    private final GestureDetector detector;

    public LineChart(Context context) { this(context, null); }
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }
            @Override public boolean onSingleTapUp(MotionEvent e) {
                if (gestureListener != null) gestureListener.onChartSingleTapped(e);
                if (highlightPerTap) selectAt(e.getX(), e.getY());
                return true;
            }
        });
    }

    public LineData getData() { return mData; }
    public void setData(LineData data) { mData = data; highlighted = null; invalidate(); }
    @Override public LineData getLineData() { return mData; }
    public void notifyDataSetChanged() { invalidate(); }
    public void clear() { mData = null; invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public LineChartRenderer getRenderer() { return mRenderer; }
    public void setRenderer(LineChartRenderer renderer) { mRenderer = renderer; }
    /**
     * Both axes share one transformer here, so a set on the right axis is placed with the left
     * axis's scale, where the library keeps one per axis.
     */
    @Override public Transformer getTransformer(YAxis.AxisDependency axis) { return mTransformer; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectionListener = l; }
    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }
    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }
    public void setDrawBorders(boolean v) { drawBorders = v; }
    public void setBorderColor(int c) { borderPaint.setColor(c); }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoom; }
    public void setDoubleTapToZoomEnabled(boolean v) { doubleTapToZoom = v; }
    public boolean isScaleXEnabled() { return scaleX; }
    public void setScaleXEnabled(boolean v) { scaleX = v; }
    public boolean isScaleYEnabled() { return scaleY; }
    public void setScaleYEnabled(boolean v) { scaleY = v; }
    public void setScaleEnabled(boolean v) { scaleX = v; scaleY = v; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }
    public void setHighlightPerTapEnabled(boolean v) { highlightPerTap = v; }
    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }
    public void setHighlightPerDragEnabled(boolean v) { highlightPerDrag = v; }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }
    public boolean isFullyZoomedOut() { return mViewPortHandler.isFullyZoomedOut(); }
    /** The zoom of the x axis (1 = fully zoomed out), not the view's own scale. */
    @Override public float getScaleX() { return mViewPortHandler.getScaleX(); }
    /**
     * Only the x zoom goes back to 1 here, where the library also resets the y zoom and any pan.
     */
    public void fitScreen() { mViewPortHandler.setScaleX(1f); invalidate(); }
    public Highlight[] getHighlighted() { return highlighted; }
    public void setLastHighlighted(Highlight[] highs) { highlighted = highs; }
    public void highlightValues(Highlight[] highs) { highlighted = highs; invalidate(); }
    public void highlightValue(Highlight high, boolean callListener) {
        highlighted = high == null ? null : new Highlight[] {high};
        if (callListener && selectionListener != null) {
            if (high == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(mData.getDataSetByIndex(high.getDataSetIndex()).getEntryForXValue(high.getX(), high.getY()), high);
        }
        invalidate();
    }
    /**
     * Gives the data's x bounds whatever the zoom, or 0 with no data, where the library reports
     * what the viewport currently shows.
     */
    @Override public float getLowestVisibleX() { return mData == null ? 0 : mData.getXMin(); }
    @Override public float getHighestVisibleX() { return mData == null ? 0 : mData.getXMax(); }

    private void prepare() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(0, 0, 0, extraBottomOffset);
        if (mData == null || mData.getEntryCount() == 0) return;
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : mData.getYMin();
        float yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : mData.getYMax();
        mTransformer.prepareMatrixValuePx(mData.getXMin(), mData.getXMax() - mData.getXMin(), yMax - yMin, yMin);
    }

    private void selectAt(float px, float py) {
        prepare();
        if (mData == null || mData.getDataSetCount() == 0) return;
        MPPointF v = mTransformer.getValuesByTouchPoint(px, py);
        // Only the first data set is searched, where the library picks the nearest value across
        // all sets.
        ILineDataSet set = mData.getDataSetByIndex(0);
        Entry e = set.getEntryForXValue(v.x, v.y);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), 0), true);
    }

    /**
     * Only taps are recognised: no drag, pinch or double-tap zoom happens whatever the flags say,
     * and every ACTION_UP is reported as a SINGLE_TAP end.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (gestureListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) gestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        boolean handled = detector.onTouchEvent(event);
        if (gestureListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.SINGLE_TAP);
        return handled || super.onTouchEvent(event);
    }

    /**
     * Draws only the border and the data sets, where the library also draws axes, grid, labels,
     * legend, description, limit lines, highlights and the marker.
     */
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        prepare();
        if (drawBorders) canvas.drawRect(mViewPortHandler.getContentRect(), borderPaint);
        if (mData != null) mRenderer.drawData(canvas);
    }
}
