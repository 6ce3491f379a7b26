// Stand-in for MPAndroidChart (not served here): the chart's content area inside its view, and how far it is zoomed.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth, mChartHeight;
    private float scaleX = 1f, maxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) {
        float l = offsetLeft(), t = offsetTop(), r = offsetRight(), b = offsetBottom();
        mChartWidth = width; mChartHeight = height;
        restrainViewPort(l, t, r, b);
    }
    public void restrainViewPort(float left, float top, float right, float bottom) { mContentRect.set(left, top, mChartWidth - right, mChartHeight - bottom); }
    public RectF getContentRect() { return mContentRect; }
    public float offsetLeft() { return mContentRect.left; }
    public float offsetRight() { return mChartWidth - mContentRect.right; }
    public float offsetTop() { return mContentRect.top; }
    public float offsetBottom() { return mChartHeight - mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }
    public float getScaleX() { return scaleX; }
    public void setScaleX(float s) { scaleX = Math.max(1f, Math.min(s, maxScaleX)); }
    public float getMaxScaleX() { return maxScaleX; }
    /**
     * A maximum of 0 pins zoom at 1 here; MPAndroidChart treats 0 as no limit.
     */
    public void setMaximumScaleX(float max) { maxScaleX = max; if (scaleX > max) scaleX = Math.max(1f, max); }
    /**
     * Only x counts here; MPAndroidChart also requires y to be fully zoomed out.
     */
    public boolean isFullyZoomedOut() { return scaleX <= 1f; }
    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x + 1; }
    public boolean isInBoundsRight(float x) { return mContentRect.right >= (int) (x * 100f) / 100f - 1; }
    public boolean isInBoundsTop(float y) { return mContentRect.top <= y; }
    public boolean isInBoundsBottom(float y) { return mContentRect.bottom >= (int) (y * 100f) / 100f; }
}
