/*
 * Binds each WeatherData in the list to a row inflated from weather_increment_list_item, filling
 * its texts, visibilities and icons. onCreateViewHolder saves the parent's context, and
 * onBindViewHolder uses it for string formatting and drawables. Because holders are created before
 * they are bound, the context is normally set by bind time. While it is still null, the percent
 * text stays empty and both icons are left unchanged.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.location2.PeriodCode
import app.location2.WeatherApiClient
import app.math.round
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.weather.WeatherData

class WeatherListAdapter(
    private val weatherDatas: MutableList<WeatherData>,
    private val app: MapApplication,
    private val weatherController: WeatherApiClient
) : RecyclerView.Adapter<WeatherViewHolder>() {
    /**
     * Null until the first onCreateViewHolder call, and replaced by each later call.
     */
    var context: Context? = null
    override fun getItemCount(): Int {
        return weatherDatas.size
    }

    override fun onBindViewHolder(holder: WeatherViewHolder, position: Int) {
        // The title is cleared when periodName is null or matches no PeriodCode.
        val weatherData = weatherDatas[position]
        val currentWeatherTitleTV = holder.currentWeatherTitle
        val currentTempTV = holder.currentTemp
        val precipPercentTV = holder.precipPercent
        val precipAmountTV = holder.precipAmount
        val windDirectionTV = holder.windDirection
        val windSpeedTV = holder.windSpeed
        val windGustTV = holder.windGust
        val windDiv = holder.windDiv
        val iconIV = holder.conditionsIcon
        val precipIcon = holder.precipIcon

        // Period names are matched against the period codes ignoring case
        currentWeatherTitleTV.text = weatherData.periodName
            ?.let { periodName ->
                PeriodCode.values()
                    .firstOrNull { code -> code.name.equals(periodName, true) }
            }
            ?.let { app.getString(it.labelResId) }

        currentTempTV.setText(weatherData.tempDisplay)

        // A null percent leaves the percent text empty.
        precipPercentTV.text = weatherData.precipitationPercent?.let { percent ->
            context?.getString(
                R.string.precip_percent,
                percent.round()
            )
        }

        // GONE collapses the space for the amount, unlike the gust views below, which use
        // INVISIBLE and keep their space.
        precipAmountTV.visibility = if (weatherData.showPrecipAmount) View.VISIBLE else View.GONE
        precipAmountTV.text = weatherData.precipAmountDisplay

        windDirectionTV.text = weatherData.windDirection
        windSpeedTV.text = weatherData.windAvgDisplay

        // Both branches set visibility because a recycled holder may still carry the state from
        // its last row. When the gust is hidden its old text is left in place but not shown.
        if (weatherData.windGust == null) {
            windGustTV.visibility = View.INVISIBLE
            windDiv.visibility = View.INVISIBLE
        } else {
            windGustTV.visibility = View.VISIBLE
            windDiv.visibility = View.VISIBLE
            windGustTV.text = weatherData.windGustDisplay
        }
        // Each icon is a drawable resource id that weatherController picks from the icon and
        // precipitation type.
        context?.let { ctx ->
            iconIV.setImageDrawable(ctx.getDrawable(
                    weatherController.findWeatherCode(weatherData.icon)))
            precipIcon.setImageDrawable(ctx.getDrawable(
                    weatherController.iconResourceFor(weatherData.precipitationType)))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherViewHolder {
        // Saved here because onBindViewHolder only gets the holder and has no other way to reach a
        // context.
        context = parent.context
        return WeatherViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.weather_increment_list_item,
                parent,
                false
            )
        )
    }
}
