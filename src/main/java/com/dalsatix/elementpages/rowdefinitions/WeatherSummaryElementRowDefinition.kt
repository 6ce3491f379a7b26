package com.dalsatix.elementpages.rowdefinitions

import androidx.databinding.ViewDataBinding

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.databinding.WeatherSummaryRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.weather.WeatherController

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

import unnamed.EventObserver
import unnamed.LoadingIndicatorVisibilityLambda
import unnamed.MultiActionLambda

@ViewModelScoped
class WeatherSummaryElementRowDefinition @Inject constructor(
    val app: MapApplication,
    val weatherController: WeatherController
) :
    ElementRowSingleDefinition() {
    override val rowType = 1031

    // The observers added by the last bind, removed on the next one so they do not pile up.
    private var loadingObserver: EventObserver? = null
    private var weatherObserver: EventObserver? = null

    override fun bind(
        binding: ViewDataBinding,
        viewModelData: Any?
    ) {
        // Binding does nothing unless both the data and the binding have the expected types.
        if (viewModelData !is ElementViewModel) return
        if (binding !is WeatherSummaryRowBinding) return

        // Observers are registered only when the view model has a lifecycle owner. With none, the
        // row is left without weather or loading updates.
        viewModelData.lifecycleOwner?.also { lifecycleOwner ->
            // Only the observers of the last bind are removed; the data binding observes the same
            // LiveData with the same owner.
            loadingObserver?.let { viewModelData.loadingWeatherLiveData.removeObserver(it) }
            weatherObserver?.let { viewModelData.weatherLiveData.removeObserver(it) }

            viewModelData.loadingWeatherLiveData.observe(
                lifecycleOwner,
                EventObserver(4, LoadingIndicatorVisibilityLambda(binding, 1)).also { loadingObserver = it }
            )

            viewModelData.weatherLiveData.observe(
                lifecycleOwner,
                EventObserver(4, MultiActionLambda(binding, 2, this, viewModelData)).also { weatherObserver = it }
            )
        }
    }

    override val layoutResourceId: Int = R.layout.weather_summary_row

}
