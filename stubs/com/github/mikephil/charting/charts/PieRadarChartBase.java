// Stand-in for MPAndroidChart (not served here): the base of the pie and radar charts, a plain view turned by its rotation angle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

public abstract class PieRadarChartBase extends View {
    private float rotationAngle = 270f;
    public PieRadarChartBase(Context context) { super(context); }
    public void setRotationAngle(float angle) { rotationAngle = (angle % 360f + 360f) % 360f; invalidate(); }
    public float getRotationAngle() { return rotationAngle; }
}
