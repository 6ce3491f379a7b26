// Stand-in for MPAndroidChart (not served here): a line across the chart at a fixed value, with an optional label.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private int mLineColor = Color.rgb(237, 91, 91);
    private Paint.Style mTextStyle = Paint.Style.FILL_AND_STROKE;
    private DashPathEffect mDashPathEffect;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) { mLimit = limit; mLabel = label; }
    public float getLimit() { return mLimit; }
    public String getLabel() { return mLabel; }
    /** Width in dp, kept between 0.2 and 12. */
    public void setLineWidth(float width) { mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(width, 12f))); }
    public float getLineWidth() { return mLineWidth; }
    public void setLineColor(int color) { mLineColor = color; }
    public int getLineColor() { return mLineColor; }
    public Paint.Style getTextStyle() { return mTextStyle; }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) { mDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase); }
    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }
    public void setLabelPosition(LimitLabelPosition pos) { mLabelPosition = pos; }
    public LimitLabelPosition getLabelPosition() { return mLabelPosition; }
}
