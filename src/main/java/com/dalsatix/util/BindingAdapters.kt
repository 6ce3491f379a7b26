/*
 * Data-binding adapters that fill TextViews from nullable values. Each adapter treats null as
 * "nothing to show": the location adapter hides the view, and the privacy adapters clear the text.
 */
package com.dalsatix.util

import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.dalsatix.MapApplication
import com.dalsatix.locations.PrivacyAccessLevel
import kotlin.jvm.JvmStatic

object BindingAdapters {
    @BindingAdapter("locationText")
    @JvmStatic
    fun setLocationText(textView: TextView, location: Location?) {
        // A non-null location makes the view visible and shows its point in the app-wide
        // coordinate format. Null collapses the view with GONE, so it takes no layout space.
        if (location != null) {
            textView.setVisibility(View.VISIBLE)
            textView.text = MapApplication.getInstance().coordinateUtil
                .getDisplayString(GeometryUtil.pointFromLocation(location))
        } else {
            textView.setVisibility(View.GONE)
        }
    }

    @BindingAdapter("privacyAccessLevelDescriptionText")
    @JvmStatic
    fun setPrivacyAccessLevelDescriptionText(
        textView: TextView, privacyAccessLevel: PrivacyAccessLevel?
    ) {
        // The level's description string resource is shown. Null clears the text but leaves the
        // visibility unchanged.
        if (privacyAccessLevel != null) {
            textView.setText(privacyAccessLevel.descriptionResId)
        } else {
            textView.text = null
        }
    }

    @BindingAdapter("privacyAccessLevelTitleText")
    @JvmStatic
    fun setPrivacyAccessLevelTitleText(
        textView: TextView, privacyAccessLevel: PrivacyAccessLevel?
    ) {
        // This mirrors the description adapter but uses the level's title resource.
        if (privacyAccessLevel != null) {
            textView.setText(privacyAccessLevel.titleResId)
        } else {
            textView.text = null
        }
    }
}
