// Stand-in for MPAndroidChart (not served here): the base of the pie and radar charts, a plain view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

public abstract class PieRadarChartBase extends View {
    public PieRadarChartBase(Context context) { super(context); }
}
