/*
 * Binds the weather summary row by observing the view model's loading flag and summary LiveData
 * and copying each value into the binding. bind does nothing when the data or binding has the
 * wrong type, or when savedAdapterState, used as the lifecycle owner, is null.
 */
package app.element

import androidx.databinding.ViewDataBinding
import bindings.WeatherSummaryRowBinding
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import elementpage.ElementViewModel
import weather.WeatherController

/**
 * Binder for the weather summary row inside the element page.
 */
class WeatherSummaryRow(
    private val app: MapApplication,
    private val weatherController: WeatherController
) : BaseElementBinder() {

    override fun getLayoutId(): Int = R.layout.weather_summary_row

    override fun getViewType(): Int = 1031

    override fun bind(binding: ViewDataBinding, data: Any?) {
        if (data !is ElementViewModel || binding !is WeatherSummaryRowBinding) return

        val lifecycleOwner = data.savedAdapterState ?: return

        data.isLoadingLiveData.observe(lifecycleOwner) { isLoading ->
            binding.isLoading = isLoading
        }

        data.weatherSummaryLiveData.observe(lifecycleOwner) { summary ->
            binding.summary = summary
        }
    }
}
