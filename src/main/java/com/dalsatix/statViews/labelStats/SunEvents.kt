/*
 * Shows today's sunrise and sunset times for the current GPS fix as one label. update reads the
 * location from the injected provider, calls calculateSunEvent once for each event using today's
 * day of year, and formats the two (hour, minute) pairs into valueString before calling the base
 * update. calculateSunEvent does only arithmetic, except that it reads the device's default time
 * zone and the current instant to shift the result to local clock time.
 */
package com.dalsatix.statViews.labelStats

import android.location.Location
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.statViews.LabelStatView
import com.dalsatix.statViews.StatView
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.floor
import org.osgeo.proj4j.util.ProjectionMath

class SunEvents @JvmOverloads constructor(useNarrowLayout: Boolean = false) :
    LabelStatView(useNarrowLayout) {
    /**
     * Set by the injection in init before update can read it; reading it before injection throws
     * because it is lateinit.
     */
    @Inject lateinit var customGpsProvider: CustomGpsProvider

    init {
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    /**
     * Read from the view's context on each access, so the text comes from the resources the view
     * has when the label is formatted.
     */
    private val noRise: String
        get() = view.context.getString(R.string.no_rise)

    private val noSet: String
        get() = view.context.getString(R.string.no_set)

    override fun isTrackStat(): Boolean = false

    override fun newInstance(useNarrowLayout: Boolean): StatView {
        return SunEvents(useNarrowLayout)
    }

    override fun title(): Int {
        return R.string.sunrise_sunset
    }

    override fun updateOnLocationChange(): Boolean {
        return true
    }

    override fun update() {
        // With no location fix, valueString keeps its previous value, but super.update still runs.
        customGpsProvider.location?.let { location ->
            val date = LocalDate.now()
            val dayOfYear = date.dayOfYear

            val sunrise = calculateSunEvent(location, true, dayOfYear)
            val sunset =
                    calculateSunEvent(location, false, dayOfYear)

            // toString is called right away, so the label is built once here. For example, (6, 5)
            // and (19, 42) give "6:05 / 19:42".
            valueString = object {
                override fun toString(): String {
                    // (-1, -1) marks an event that does not happen on this day
                    val rise = if (sunrise.first < 0) noRise else
                        String.format(Locale.getDefault(), "%d:%02d", sunrise.first, sunrise.second)
                    val set = if (sunset.first < 0) noSet else
                        String.format(Locale.getDefault(), "%d:%02d", sunset.first, sunset.second)
                    return "$rise / $set"
                }
            }.toString()
        }
        super.update()
    }

    companion object {
        private fun calculateSunEvent(
            location: Location,
            sunrise: Boolean,
            dayOfYear: Int
        ): Pair<Int, Int> {
            // Longitude converted to hours at 15 degrees per hour, so 30 degrees gives 2.0.
            val lng = location.longitude / 15
            // Day of year plus a fraction for a 6:00 or 18:00 start shifted by longitude. Day 100,
            // sunrise and lng 2 give 100 + 4/24 ≈ 100.167.
            val t = dayOfYear + ((if (sunrise) 6.0 else 18.0) - lng) / 24
            val m: Double = 0.9856 * t - 3.289
            val l: Double =
                ProjectionMath.sind(m).let { sinM ->
                    m + sinM * 1.916
                } + (ProjectionMath.sind(2 * m) * 0.020 + 282.634 + 360) % 360
            val ra = (ProjectionMath.tand(l) * 0.91764).let { trL ->
                (ProjectionMath.atand(trL) + 360) % 360
            }

            // After the +360 % 360 step, ra lies in the first or fourth quadrant, so it is moved
            // into l's 90-degree quadrant. For example, l = 200 and ra = 20 give 20 + (180 - 0) =
            // 200.
            val lQuadrant: Double = floor(l / 90) * 90
            val raQuadrant: Double = floor(ra / 90) * 90
            val raShifted: Double = ra + (lQuadrant - raQuadrant)

            // convert to hours
            val raHours = raShifted / 15
            val sinDec: Double = 0.39782 * ProjectionMath.sind(l)
            val cosDec: Double = ProjectionMath.cosd(ProjectionMath.asind(sinDec))
            val cosH: Double = (ProjectionMath.cosd(90.8333333) - sinDec *
                    ProjectionMath.sind(location.latitude)) / (cosDec *
                    ProjectionMath.cosd(location.latitude))

            // If cosH is > 1, the sun is never rising on that latitude
            if (cosH > 1 || cosH < -1) {
                return Pair(-1, -1)
            }

            // Dividing by 15 turns the angle in degrees into hours.
            val h: Double = (if (sunrise) 360 - ProjectionMath.acosd(cosH) else
                ProjectionMath.acosd(cosH)) / 15

            // Return adjusted time
            val universalT: Double = h + raHours - 0.06571 * t - 6.622
            // Kotlin's % keeps the sign of the dividend, so this can be negative until the +24
            // step below.
            val localTimeComp = (universalT - lng) % 24

            // offset of the default time zone in hours
            val tzoffset: Double =
                (TimeZone.getDefault().getOffset(Date().time) / 1000.0) / 3600.0
            // For example, localTimeComp -3 and tzoffset 2 give (-3 + 2 + 24) % 24 = 23.
            val localTimeUTC = (localTimeComp + tzoffset + 24) % 24
            val hour = floor(localTimeUTC).toInt()
            // Minutes are truncated, not rounded, so 6.999 hours gives 6:59.
            val minute = floor((localTimeUTC - hour) * 60).toInt()
            return Pair(hour, minute)
        }
    }
}
