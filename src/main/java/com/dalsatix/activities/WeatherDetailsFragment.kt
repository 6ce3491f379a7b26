/*
 * Shows the weather for a location passed in the fragment's arguments, inside a bottom drawer.
 * onCreate copies the marked location and an optional distance/elevation subtitle into
 * WeatherDetailsViewModel and starts the weather fetch. onCreateView binds the layout to that view
 * model and observes its live data: loading and error state, hourly increments, three forecast
 * cards, the provider link and the attribution logo. onResume registers a drawer-open callback,
 * sets the drawer title and shows a tap indicator at the location, and onPause removes the
 * callback again. updateLoadingState picks between the error, loading and content views.
 */
package com.dalsatix.activities

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.weather.WeatherData
import com.dalsatix.coordinates.CoordinateUtil
import com.dalsatix.databinding.FragmentWeatherBinding
import com.dalsatix.databinding.WeatherWidgetBinding
import com.dalsatix.weather.WeatherController
import javax.inject.Inject
import androidx.core.os.BundleCompat
import app.ui2.FragmentAction
import app.util3.GeometryUtils
import unnamed.ClickActionListener

class WeatherDetailsFragment : Hilt_WeatherDetailsFragment() {

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var coordinateUtil: CoordinateUtil

    @Inject
    lateinit var weatherController: WeatherController

    @Inject
    lateinit var weatherIncrementAdapterFactory: WeatherIncrementAdapter.Factory

    internal val viewModel: WeatherDetailsViewModel by viewModels()
    /**
     * A single instance, so onPause removes the same object that onResume added.
     */
    private val sheetCallback: FragmentAction = FragmentAction(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when there are no arguments or no "marked_location" entry. In that case no fetch
        // starts and the coordinates are hidden.
        viewModel.markedLocation =
            arguments?.let { BundleCompat.getParcelable(it, "marked_location", Location::class.java) }

        // A subtitle passed in is used as is; otherwise the view model loads one.
        val distanceElevation = arguments?.getString("distance_elevation")
        if (distanceElevation != null) {
            viewModel.distanceAndElevation.value = distanceElevation
        } else {
            viewModel.loadDistanceAndElevationSubtitle()
        }
        viewModel.markedLocation?.let { location ->
            // Launched in the view model scope, so the fetch survives view recreation and stops
            // when the view model is cleared.
            viewModel.setWeather(location)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentWeatherBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        val tvCoordinates = binding.coordinateText
        // Lets the data-bound expressions observe live data for the lifetime of this view.
        binding.lifecycleOwner = viewLifecycleOwner

        if (viewModel.markedLocation != null) {
            tvCoordinates.text =
                viewModel.markedLocation?.let { coordinateUtil.getDisplayString(it) }
        } else {
            // With no marked location, the coordinates are hidden.
            tvCoordinates.visibility = View.GONE
        }

        viewModel.distanceAndElevation.observe(viewLifecycleOwner) { text ->
            if (binding.elevationAndDistanceText.visibility != View.GONE) {
                binding.elevationAndDistanceText.text = text
            }
        }

        // The loading view shows before any observer fires, with the error flag false.
        updateLoadingState(true, false, binding)

        viewModel.loadingWeather.observe(viewLifecycleOwner) { isLoading ->
            updateLoadingState(isLoading, viewModel.errorFetchingWeather, binding)
        }

        viewModel.nearWeatherData.observe(viewLifecycleOwner) { increments ->
            val incrementRecyclerView = binding.incrementList
            incrementRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Each emission replaces the layout manager and the adapter, which receives a mutable
            // copy of the list.
            incrementRecyclerView.adapter = weatherIncrementAdapterFactory.create(increments.toMutableList())
            // Decorations survive adapter swaps, so the count check keeps dividers from stacking
            // on repeated emissions.
            if (incrementRecyclerView.itemDecorationCount == 0) {
                incrementRecyclerView.addItemDecoration(
                    DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL)
                )
            }
        }

        // Cards stay hidden until bindWeatherIcons receives non-null data for them.
        binding.weatherForecast1.root.visibility = View.GONE
        binding.weatherForecast2.root.visibility = View.GONE
        binding.weatherForecast3.root.visibility = View.GONE

        viewModel.farWeatherDataFirst.observe(viewLifecycleOwner) { bindWeatherIcons(it, binding.weatherForecast1) }
        viewModel.farWeatherDataSecond.observe(viewLifecycleOwner) { bindWeatherIcons(it, binding.weatherForecast2) }
        viewModel.farWeatherDataThird.observe(viewLifecycleOwner) { bindWeatherIcons(it, binding.weatherForecast3) }

        viewModel.forecastUrl.observe(viewLifecycleOwner) { url ->
            // A null URL hides the provider link; otherwise a click opens it.
            if (url == null) {
                binding.linkToProvider.visibility = View.GONE
            } else {
                binding.linkToProvider.visibility = View.VISIBLE
                binding.linkToProvider.setOnClickListener(ClickActionListener(0, this, url))
            }
        }

        viewModel.providerAttributionLogoUrl.observe(viewLifecycleOwner) { url ->
            val logoView = binding.providerAttributionLogo
            // The Coil request targets the logo view and is enqueued, so the logo appears once
            // loading completes.
            val request = ImageRequest.Builder(logoView.context).data(url).target(logoView).build()
            SingletonImageLoader.get(logoView.context).enqueue(request)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Without a parent drawer id, no callback or title is set.
        parentDrawerId?.let { sheetTag ->
            (activity as? MainActivity)?.getBottomDrawerForId(sheetTag)?.let { sheetFragment ->
                sheetFragment.addDrawerOpenListener(sheetCallback)
                sheetFragment.setToolbarTitle(getString(R.string.weather_at_marked))
            }
        }

        viewModel.markedLocation?.let {
            val interactionController = (activity as? MainActivity)?.getInteractionController()
            // A tap indicator is only shown when none is showing, so an existing one is left as it
            // is.
            if (interactionController?.tapIndicatorCoordinate == null) {
                interactionController?.showTapIndicator(GeometryUtils.toPoint(it))
            }
        }
    }

    override fun onPause() {
        parentDrawerId?.let { sheetTag ->
            (activity as? MainActivity)?.getBottomDrawerForId(sheetTag)?.removeDrawerOpenListener(sheetCallback)
        }
        super.onPause()
    }

    fun updateLoadingState(
        isLoading: Boolean,
        noData: Boolean,
        binding: FragmentWeatherBinding
    ) {
        val tvMessage = binding.placeHolderText
        val ivWeatherIcon = binding.placeHolderIcon
        val pendingLoadingView = binding.placeHolder
        val content = binding.weatherContent
        val progressBar = binding.loadingIndicator
        // The error case is checked first. So isLoading=true with noData=true still shows the
        // offline icon and message, not the spinner.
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

    fun bindWeatherIcons(weatherData: WeatherData?, binding: WeatherWidgetBinding) {
        // A missing forecast leaves the card's fields empty.
        binding.weather = MutableLiveData(weatherData)
        // A null forecast returns here, so the card keeps its current visibility, hidden at first.
        weatherData ?: return
        binding.root.visibility = View.VISIBLE
        // Icons are only set while the fragment has a context. Each resource id comes from
        // weatherController, based on the forecast's icon and precipitation type.
        context?.let {
            binding.weatherDetailsIcon.setImageDrawable(
                it.getDrawable(
                    weatherController.getWeatherIconRes(weatherData.icon)
                )
            )
            binding.precipIcon.setImageDrawable(
                it.getDrawable(
                    weatherController.getPrecipIconRes(
                        weatherData.precipitationType
                    )
                )
            )
        }
    }
}
