package com.dalsatix.weather

import androidx.annotation.DrawableRes
import com.dalsatix.R

/**
 * Precipitation type and its drawable icon.
 */
enum class PrecipIcon(@DrawableRes val iconRes: Int){
    SNOW(R.drawable.weather_snowfall_24px),
    RAIN(R.drawable.weather_rainfall_24px),
    /**
     * ANY stands for mixed precipitation and shows the mixed icon.
     */
    ANY(R.drawable.weather_mixed_24px)
}
