package app.databinding;

import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.l_2;

import com.dalsatix.widget.charts.ElevationChart;

import app.elementpage2.ElementPageViewModel;

public abstract class ElevationChartBinding extends l_2 {

    public final ElevationChart chart;

    /**
     * The constructor does not set it, so it is null until assigned.
     */
    public ElementPageViewModel viewModel;

    public ElevationChartBinding(d_2 bindingComponent, View root, ElevationChart chart) {
        // Passes 1, unlike the 0 used here by bindings that observe nothing.
        super(1, root, bindingComponent);
        this.chart = chart;
    }
}
