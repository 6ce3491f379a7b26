/*
 * Location details row whose class only names its row type and layout; the work happens in static
 * data binding adapters that turn a nullable Location into text. They show elevation, coordinates
 * with a long-press copy, and distance from the device's GPS fix, and three of the four hide their
 * TextView when the data they need is missing.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.location.Location
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.util.GeoMath
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.UnitUtils

class LocationDetailsElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int
        get() = 1025

    override val layoutResourceId: Int
        get() = R.layout.location_details_element_row

    companion object {
        @JvmStatic
        @BindingAdapter("elevationText")
        fun setElevation(textView: TextView, location: Location?) {
            // Shown only when the fix carries an altitude that GeoMath.isValidElevation accepts;
            // otherwise the view is hidden.
            if (location != null && location.hasAltitude() && GeoMath.isValidElevation(location.altitude)) {
                textView.visibility = View.VISIBLE
                textView.text =
                    textView.context.getString(
                        R.string.elevation_format,
                        UnitUtils.getUnreducedDistanceString(location.altitude, 0),
                    )
            } else {
                textView.visibility = View.GONE
            }
        }

        /**
         * Same check as setElevation, but the view stays visible and shows the unknown string
         * inside the elevation format when no usable altitude exists.
         */
        @JvmStatic
        @BindingAdapter("elevationTextNonHiding")
        fun setElevationTextNonHiding(
            textView: TextView,
            location: Location?,
        ) {
            if (location != null && location.hasAltitude() && GeoMath.isValidElevation(location.altitude)) {
                textView.text =
                    textView.context.getString(
                        R.string.elevation_format,
                        UnitUtils.getUnreducedDistanceString(location.altitude, 0),
                    )
            } else {
                textView.text = textView.context.getString(R.string.elevation_format, textView.context.getString(R.string.unknown))
            }
        }

        @JvmStatic
        @BindingAdapter("locationText")
        fun setLocation(
            textView: TextView,
            location: Location?,
        ) {
            if (location != null) {
                textView.visibility = View.VISIBLE
                val app = MapApplication.getInstance()
                textView.text =
                    app.coordinateUtil.getDisplayString(GeometryUtil.pointFromLocation(location))
                // Reads textView.text when the long press happens and returns true to consume it,
                // so the copied text is whatever is on screen at that moment.
                textView.setOnLongClickListener {
                    // Copies the displayed coordinates to the clipboard
                    val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, textView.text))
                    true
                }
            } else {
                textView.visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("relativeLocationText")
        fun setRelativeLocation(
            textView: TextView,
            location: Location?,
        ) {
            val app = MapApplication.getInstance()
            // The GPS location is read once per bind, and nothing here refreshes the distance as
            // the device moves.
            val currentLocation = app.gpsProvider.location
            // Hidden unless the element location exists and the current GPS location passes
            // GeoMath.isValidLocation.
            if (location != null && GeoMath.isValidLocation(currentLocation)) {
                textView.visibility = View.VISIBLE
                textView.text =
                    app.getString(
                        R.string.distance_from_me_format,
                        UnitUtils.getDistanceFromString(currentLocation, location),
                    )
            } else {
                textView.visibility = View.GONE
            }
        }
    }
}
