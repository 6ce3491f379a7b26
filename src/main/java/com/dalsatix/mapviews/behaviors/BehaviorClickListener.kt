/*
 * Handles a view click by the action code given at construction. Code 2 shows the map stats
 * long-press hint toast the first time only, tracked by a stored preference flag. Code 3 opens
 * ExternalLinks.url from the clicked view's context. Any other code does nothing.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import android.widget.Toast
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import links.ExternalLinks

class BehaviorClickListener(
    val action: Int,
) : View.OnClickListener {

    private fun ignoreClick(view: View) {

    }

    override fun onClick(view: View) {
        when(action) {
            2 -> {
                // the long-press hint is only shown once
                if (!MapApplication.instance.preferences.getBoolean("mapstats.showed.hint", false)) {
                    Toast.makeText(MapApplication.instance, R.string.map_stats_long_press_hint, Toast.LENGTH_SHORT).show()
                    // The flag is written after the toast is shown, so every later click skips it.
                    MapApplication.instance.preferences.putBoolean("mapstats.showed.hint", true)
                }
            }
            3 -> {
                val context = view.context
                d4_2.H(context, ExternalLinks.url, R.string.no_browser_handler_error)
            }
            else -> {
            }
        }
    }
}
