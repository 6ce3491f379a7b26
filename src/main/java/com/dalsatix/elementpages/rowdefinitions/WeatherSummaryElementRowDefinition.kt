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
            viewModelData.loadingWeatherLiveData.observe(
                lifecycleOwner,
                EventObserver(4, LoadingIndicatorVisibilityLambda(binding, 1))
            )

            viewModelData.weatherLiveData.observe(
                lifecycleOwner,
                EventObserver(4, MultiActionLambda(binding, 2, this, viewModelData))
            )
        }
    }

    override val layoutResourceId: Int = R.layout.weather_summary_row

}
