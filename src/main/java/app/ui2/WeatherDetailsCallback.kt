/*
 * Observes the weather screen's data and writes each emission into one part of the route summary
 * binding. Kind 0 updates the loading state, and kind 1 rebuilds the horizontal forecast list.
 * Kinds 2 to 4 bind the first, second and third forecast slots. Any other kind shows or hides the
 * action button. The observed value is cast to the type its kind expects.
 */
package app.ui2

import app.search.DispatchingClickListener
import android.content.ContextWrapper
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.MapApplication
import com.dalsatix.activities.WeatherDetailsFragment
import com.dalsatix.weather.WeatherData
import app.databinding.AbstractElementBinding
import app.databinding.RouteSummaryBindingBase
import app.location2.WeatherApiClient

/**
 * Observer for the data shown by [WeatherDetailsFragment]; [kind] selects which part of
 * [binding] is updated with the observed value.
 */
class WeatherDetailsCallback(
    binding: RouteSummaryBindingBase,
    fragment: WeatherDetailsFragment,
    kind: Int
) : Function1<Any?, Unit> {
    /**
     * These fields are set in init from the primary constructor's parameters.
     */
    private val binding: RouteSummaryBindingBase
    private val fragment: WeatherDetailsFragment
    private val kind: Int

    init {
        this.binding = binding
        this.fragment = fragment
        this.kind = kind
    }

    /**
     * This secondary constructor takes fragment first and delegates to the primary one, so both
     * argument orders build the same observer.
     */
    constructor(
        fragment: WeatherDetailsFragment,
        binding: RouteSummaryBindingBase,
        kind: Int
    ) : this(binding, fragment, kind)

    override fun invoke(t: Any?): Unit {
        when (kind) {
            0 -> {
                val hasNoWeatherEvents: Boolean = t as Boolean
                val instance: WeatherDetailsFragment = fragment
                // The observed flag is combined with the refreshing state as it stands at the
                // moment of this call, not as a second observed value.
                instance.updateLoadingState(hasNoWeatherEvents, instance.viewModel.isRefreshing, binding)
            }

            1 -> {
                val weatherEvents: List<WeatherData> = t as List<WeatherData>
                val view: RecyclerView = binding.incrementList
                // Each list emission gets a new horizontal layout manager and adapter on the same
                // RecyclerView; the divider is added only once.
                val layoutManager = LinearLayoutManager(fragment.context, RecyclerView.HORIZONTAL, false)
                view.setLayoutManager(layoutManager)
                val instance = fragment
                val factory = instance.weatherIncrementAdapterFactory
                // The adapter's dependencies come straight from the injected component.
                val component = factory.fragmentComponent.singletonComponent
                // New instances are fetched from the providers on every list emission and given to
                // the new adapter.
                val mapApplication = component.mapApplicationProvider.get() as MapApplication
                val weatherApiClient = component.weatherApiClientProvider.get() as WeatherApiClient
                val adapter: WeatherIncrementAdapter = WeatherIncrementAdapter(
                    weatherEvents,
                    mapApplication,
                    weatherApiClient
                )
                view.setAdapter(adapter)
                // A decoration is created on every emission even when the check below throws it
                // away.
                val dividerItemDecoration: DividerItemDecoration =
                    DividerItemDecoration(instance.context as ContextWrapper, RecyclerView.HORIZONTAL)
                // The scan finds any DividerItemDecoration already on the RecyclerView. For
                // example, three emissions still leave exactly one divider.
                if ((0 until view.itemDecorationCount).none { view.getItemDecorationAt(it) is DividerItemDecoration }) {
                    view.addItemDecoration(dividerItemDecoration)
                }
            }

            // Kinds 2, 3 and 4 map in order to weatherForecast1, weatherForecast2 and
            // weatherForecast3, each bound through the same fragment method.
            2 -> {
                val value: WeatherData = t as WeatherData
                val element: AbstractElementBinding = binding.weatherForecast1
                fragment.bindWeatherIcons(value, element)
            }

            3 -> {
                val value: WeatherData = t as WeatherData
                val element: AbstractElementBinding = binding.weatherForecast2
                fragment.bindWeatherIcons(value, element)
            }

            4 -> {
                val value: WeatherData = t as WeatherData
                val element: AbstractElementBinding = binding.weatherForecast3
                fragment.bindWeatherIcons(value, element)
            }

            else -> {
                // Any kind outside 0 to 4 lands here and treats the value as an optional details
                // URL.
                val view: View = binding.actionButton
                val detailsUrl: String? = t as String?
                if (detailsUrl == null) {
                    // A null URL hides the button and takes it out of layout, but leaves any
                    // earlier click listener in place.
                    view.setVisibility(View.GONE)
                } else {
                    view.setVisibility(View.VISIBLE)
                    // Each non-null emission replaces the listener, so a click uses the latest URL
                    // through a dispatching listener of kind 2.
                    view.setOnClickListener(
                        DispatchingClickListener(
                            2,
                            detailsUrl,
                            fragment
                        )
                    )
                }
            }
        }
    }
}
