/*
 * Holds a ContentLoadingProgressBar, a nested widget binding and the ElementPageViewModel, which
 * WeatherLoadingBinding uses to feed weather data into that widget.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

public abstract class WeatherSummaryRowBinding extends ViewDataBinding {

    public WeatherSummaryRowBinding(final DataBindingComponent bindingComponent, final View view, final ContentLoadingProgressBar progressBar, final AbstractElementBinding weatherWidget) {
        // The 2 observed fields match local ids 0 and 1, which WeatherLoadingBinding handles in
        // onFieldChange.
        super(bindingComponent, view, 2);
        this.progressBar = progressBar;
        this.weatherWidget = weatherWidget;
    }

    public final ContentLoadingProgressBar progressBar;


    public final AbstractElementBinding weatherWidget;


    public ElementPageViewModel viewModel;
}
