package com.dalsatix.activities

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.weather.WeatherData
import com.dalsatix.coordinates.CoordinateUtil
import com.dalsatix.databinding.FragmentWeatherBinding
import databinding.WeatherIconsBinding
import com.dalsatix.weather.WeatherController
import app.ui2.FunctionObserver
import fragments.SheetCallback
import fragments.WeatherBindingUpdate
import com.dalsatix.activities.WeatherDetailsViewModel
import fragments.WeatherFragmentUpdate
import geo.LocationUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import state.SheetStateController
import androidx.core.os.BundleCompat

/**
 * Bottom sheet showing weather and distance/elevation for the location passed in the
 * "marked_location" argument.
 */
class WeatherDetailsFragment : Hilt_WeatherDetailsFragment() {

    @Inject
    lateinit var coordinateUtil: CoordinateUtil

    @Inject
    lateinit var weatherController: WeatherController

    @Inject
    lateinit var sheetState: SheetStateController

    internal val viewModel: WeatherDetailsViewModel by viewModels()
    private val sheetCallback: SheetCallback = SheetCallback(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when there are no arguments or no location. Every later step then skips loading.
        viewModel.markedLocation =
            arguments?.let { BundleCompat.getParcelable(it, "marked_location", Location::class.java) }

        // A precomputed value from the arguments is used as is. Otherwise it is loaded for the
        // marked location.
        val distanceElevation = arguments?.getString("distance_elevation")
        if (distanceElevation != null) {
            viewModel.distanceElevation.value = distanceElevation
        } else {
            viewModel.markedLocation?.let { location ->
                viewModel.distanceElevationProvider.load(location) { result ->
                    if (viewModel.markedLocation == location) {
                        // postValue, unlike setValue, may be called from any thread.
                        viewModel.distanceElevation.postValue(result)
                    }
                }
            }
        }
        viewModel.markedLocation?.let { location ->
            viewModel.isLoading.value = true
            // Tied to the view model scope, so the fetch survives view recreation and stops when
            // the view model is cleared.
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                viewModel.fetchWeather(location)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = FragmentWeatherBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        val tvCoordinates = binding.coordinates
        // Needed for the layout's own LiveData bindings to update.
        binding.lifecycleOwner = viewLifecycleOwner

        if (viewModel.markedLocation != null) {
            tvCoordinates.text =
                viewModel.markedLocation?.let { coordinateUtil.formatPoint(LocationUtils.toPoint(it)) }
        } else {
            // With no marked location, both the coordinates and their divider are hidden.
            tvCoordinates.visibility = View.GONE
            binding.coordinatesDivider.visibility = View.GONE
        }

        viewModel.distanceElevation.observe(viewLifecycleOwner, FunctionObserver(WeatherBindingUpdate(binding, 0)))

        // Show the loading state before any observer has delivered a value.
        updateLoadingState(true, false, binding)

        viewModel.isLoading.observe(viewLifecycleOwner, FunctionObserver(WeatherFragmentUpdate(this, binding, 0)))

        viewModel.currentWeather.observe(viewLifecycleOwner, FunctionObserver(WeatherFragmentUpdate(binding, this, 1)))

        // Forecast cards start hidden until their data arrives.
        binding.forecastOne.container.visibility = View.GONE
        binding.forecastTwo.container.visibility = View.GONE
        binding.forecastThree.container.visibility = View.GONE

        viewModel.firstForecast.observe(viewLifecycleOwner, FunctionObserver(WeatherFragmentUpdate(this, binding, 2)))
        viewModel.secondForecast.observe(viewLifecycleOwner, FunctionObserver(WeatherFragmentUpdate(this, binding, 3)))
        viewModel.thirdForecast.observe(viewLifecycleOwner, FunctionObserver(WeatherFragmentUpdate(this, binding, 4)))

        viewModel.dailyForecast.observe(viewLifecycleOwner, FunctionObserver(WeatherFragmentUpdate(binding, this, 5)))

        viewModel.weatherSource.observe(viewLifecycleOwner, FunctionObserver(WeatherBindingUpdate(binding, 1)))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The sheet callback is added on resume and removed in onPause, so it is registered only
        // while resumed.
        bottomSheetTag()?.let { sheetTag ->
            (activity as? MainActivity)?.findBottomSheetFragment(sheetTag)?.let { sheetFragment ->
                sheetFragment.addSheetCallback(sheetCallback)
                sheetFragment.setSheetTitle(getString(R.string.weather_at_marked))
            }
        }

        viewModel.markedLocation?.let {
            // An existing map selection is kept. The marked point is only selected when nothing
            // is.
            if ((activity as? MainActivity)?.mapController?.selectedPoint == null) {
                (activity as? MainActivity)?.mapController?.selectPoint(LocationUtils.toPoint(it))
            }
        }
    }

    override fun onPause() {
        // Removed before super.onPause to mirror the order in onResume.
        bottomSheetTag()?.let { sheetTag ->
            (activity as? MainActivity)?.findBottomSheetFragment(sheetTag)?.removeSheetCallback(sheetCallback)
        }
        super.onPause()
    }

    fun updateLoadingState(
        isLoading: Boolean,
        noData: Boolean,
        binding: FragmentWeatherBinding
    ) {
        val tvMessage = binding.loadingMessage
        val ivWeatherIcon = binding.loadingIcon
        val pendingLoadingView = binding.loadingContainer
        val content = binding.weatherContent
        val progressBar = binding.progressBar
        // noData wins over isLoading when both are true.
        when {
            noData -> {
                progressBar.hide()
                content.visibility = View.GONE
                ivWeatherIcon.setImageDrawable(
                    resources.getDrawable(R.drawable.ic_offline_cloud_48px, context?.theme)
                )
                tvMessage.text = getString(R.string.weather_not_available)
                pendingLoadingView.visibility = View.VISIBLE
            }
            isLoading -> {
                progressBar.show()
                content.visibility = View.GONE
                ivWeatherIcon.setImageDrawable(
                    resources.getDrawable(R.drawable.weather_thunderstorms_48px, context?.theme)
                )
                tvMessage.text = getString(R.string.loading_weather)
                pendingLoadingView.visibility = View.VISIBLE
            }
            else -> {
                progressBar.hide()
                content.visibility = View.VISIBLE
                pendingLoadingView.visibility = View.GONE
            }
        }
    }

    fun bindWeatherIcons(weatherData: WeatherData, binding: WeatherIconsBinding) {
        binding.iconsContainer.visibility = View.VISIBLE
        // Without a context the icons are not set, but their container has already been made
        // visible.
        context?.let {
            binding.weatherIcon.setImageDrawable(
                it.getDrawable(
                    weatherController.getIconRes(weatherData.icon)
                )
            )
            binding.precipitationIcon.setImageDrawable(
                it.getDrawable(
                    weatherController.getPrecipitationIconRes(
                        weatherData.precipitationType
                    )
                )
            )
        }
    }
}
