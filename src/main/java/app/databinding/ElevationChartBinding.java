/*
 * Keeps the chart view in a final field and the view model in a public field that starts null. The
 * constructor passes 1 as the local field count, leaving one slot for an observed value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.widget.charts.ElevationChart;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

public abstract class ElevationChartBinding extends ViewDataBinding {

    public final ElevationChart chart;

    public ElementPageViewModel viewModel;

    public ElevationChartBinding(DataBindingComponent bindingComponent, View root, ElevationChart chart) {
        super(bindingComponent, root, 1);
        this.chart = chart;
    }
}
