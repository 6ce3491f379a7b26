/*
 * Keeps the views of one weather row, such as the conditions, temperature, precipitation and wind
 * fields, so an adapter can fill them in without looking them up again. All ten views are found
 * once through findViewById in the constructor. The inflated layout must contain every one of
 * these ids, or assigning null to the non-null fields makes construction throw.
 */
package app.ui2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.android.gaiagps.pro.R

class WeatherViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val conditionsIcon: ImageView = itemView.findViewById(R.id.conditions_icon)

    val currentTemp: TextView = itemView.findViewById(R.id.current_temp)

    val currentWeatherTitle: TextView = itemView.findViewById(R.id.current_weather_title)

    val precipIcon: ImageView = itemView.findViewById(R.id.precip_icon)

    val precipAmount: TextView = itemView.findViewById(R.id.precip_amount)

    val precipPercent: TextView = itemView.findViewById(R.id.precip_percent)

    val windDiv: TextView = itemView.findViewById(R.id.wind_div)

    val windDirection: TextView = itemView.findViewById(R.id.wind_direction)

    val windSpeed: TextView = itemView.findViewById(R.id.wind_speed)

    val windGust: TextView = itemView.findViewById(R.id.wind_gust)
}
