// Stand-in for the Mapbox Maps SDK v10 compass plugin (not served here): a plain view child of the map; a tap turns the map north, then tells its click listeners.
package com.mapbox.maps.plugin.compass

import android.content.Context
import android.view.View
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.Plugin

fun interface OnCompassClickListener { fun onCompassClick() }

interface CompassView

class CompassViewImpl(context: Context) : View(context), CompassView

/** A compass button's size (48 dp); it sits in the map's top-left corner, so the rest of the map still takes taps. */
private fun compassSize(v: View) = (48 * v.resources.displayMetrics.density).toInt()

class CompassViewPlugin(private val view: MapView? = null) : MapPlugin {
    private val listeners = ArrayList<OnCompassClickListener>()
    private val compassView = view?.let { v -> CompassViewImpl(v.context).also { c -> v.addView(c, compassSize(v), compassSize(v)); c.setOnClickListener { v.getMapboxMap().setCamera(CameraOptions.Builder().bearing(0.0).build()); ArrayList(listeners).forEach { it.onCompassClick() } } } }
    var enabled: Boolean = true
        set(value) { field = value; compassView?.visibility = if (value) View.VISIBLE else View.GONE }
    fun addCompassClickListener(listener: OnCompassClickListener) { listeners.add(listener) }
    fun removeCompassClickListener(listener: OnCompassClickListener) { listeners.remove(listener) }
}

val MapView.compass: CompassViewPlugin get() = getPlugin<CompassViewPlugin>(Plugin.MAPBOX_COMPASS_PLUGIN_ID)!!
