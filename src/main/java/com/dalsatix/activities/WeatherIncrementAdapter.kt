/*
 * Binds a list of WeatherData entries to rows, one row per entry, each showing a period title,
 * temperature, precipitation chance and amount, wind, and condition icons. Dagger's assisted
 * factory supplies the list, while app and weatherController come from injection. The context used
 * for strings and drawables is captured from the parent in onCreateViewHolder, so binding depends
 * on RecyclerView creating a holder before it binds one.
 */
package com.dalsatix.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.weather.WeatherController
import com.dalsatix.weather.WeatherData
import com.dalsatix.weather.WeatherPeriod
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.math.roundToInt

class WeatherIncrementAdapter @AssistedInject constructor(
    @Assisted private val weatherDatas: List<WeatherData>,
    val app: MapApplication,
    val weatherController: WeatherController
) :
    RecyclerView.Adapter<WeatherIncrementAdapter.ViewHolder>() {

    /**
     * Null until onCreateViewHolder runs; the percent text and icons are skipped while it is null.
     */
    private var context: Context? = null

    override fun getItemCount(): Int = weatherDatas.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Captured each time a holder is made; every row created under this parent shares its
        // context.
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.weather_increment_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val weatherData = weatherDatas[position]

        // A null periodName, or a lookup that yields no period or string resource, leaves the
        // title empty.
        holder.title.text = weatherData.periodName?.let { WeatherPeriod.fromPeriodCode(it) }
            ?.stringResId?.let {
            app.getString(it)
        }
        holder.temp.text = weatherData.tempDisplay
        // A null precipitationPercent leaves the percent text empty.
        holder.precipPercent.text =
            weatherData.precipitationPercent?.let { percent ->
                context?.getString(
                    R.string.precip_percent,
                    percent.roundToInt()
                )
            }
        // GONE removes the amount from the layout entirely when it is not shown.
        holder.precipAmount.visibility =
            if (weatherData.showPrecipAmount) View.VISIBLE else View.GONE
        holder.precipAmount.text = weatherData.precipAmountDisplay
        holder.windDirection.text = weatherData.windDirection
        holder.windSpeed.text = weatherData.windAvgDisplay

        // The gust and divider become INVISIBLE rather than GONE, so they keep their space in the
        // row.
        if (weatherData.windGust == null) {
            holder.windGust.visibility = View.INVISIBLE
            holder.windDiv.visibility = View.INVISIBLE
        } else {
            holder.windGust.visibility = View.VISIBLE
            holder.windDiv.visibility = View.VISIBLE
            // Text is set only when a gust exists; otherwise a recycled row keeps its old, hidden
            // gust text.
            holder.windGust.text = weatherData.windGustDisplay
        }
        context?.let {
            weatherData.icon
            // The controller maps the icon code and the precipitation type to drawable resources.
            holder.conditionsIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    weatherController.getWeatherIconRes(weatherData.icon)
                )
            )
            holder.precipIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    weatherController.getPrecipIconRes(weatherData.precipitationType)
                )
            )
        }
    }

    /**
     * Looks up every child view once per holder, so binding only has to set values.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val conditionsIcon: ImageView = view.findViewById(R.id.conditions_icon)
        val title: TextView = view.findViewById(R.id.current_weather_title)
        val temp: TextView = view.findViewById(R.id.current_temp)
        val precipIcon: ImageView = view.findViewById(R.id.precip_icon)
        val precipAmount: TextView = view.findViewById(R.id.precip_amount)
        val precipPercent: TextView = view.findViewById(R.id.precip_percent)
        val windDiv: TextView = view.findViewById(R.id.wind_div)
        val windDirection: TextView = view.findViewById(R.id.wind_direction)
        val windSpeed: TextView = view.findViewById(R.id.wind_speed)
        val windGust: TextView = view.findViewById(R.id.wind_gust)
    }

    @AssistedFactory
    interface Factory {
        /**
         * The list passed here becomes weatherDatas; the adapter keeps that reference and reads
         * from it on every bind.
         */
        fun create(weatherdata: MutableList<WeatherData>): WeatherIncrementAdapter
    }
}
