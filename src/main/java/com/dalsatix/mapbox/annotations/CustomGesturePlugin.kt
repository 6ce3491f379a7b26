/*
 * Fans map click and long-click events out to its own lists of listeners. Setting mapView moves
 * this object's registration from the previous view's gestures plugin to the new one's. The plugin
 * then calls onMapClick or onMapLongClick, which ask each listener in the order it was added until
 * one returns true, and that true is reported back as consumed.
 */
package com.dalsatix.mapbox.annotations

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMapLongClickListener
import com.dalsatix.mapbox.annotations.interfaces.CustomOnMapClickListener
import com.dalsatix.mapbox.annotations.interfaces.CustomOnMapLongClickListener

class CustomGesturePlugin : OnMapLongClickListener, OnMapClickListener {

    /**
     * The old view is detached before the field changes, so assigning null only unregisters. A
     * view with no gestures plugin is skipped without error, and this object then receives no
     * events from it.
     */
    var mapView: MapView? = null
        set(value) {
            field?.getPlugin<GesturesPlugin>(Plugin.MAPBOX_GESTURES_PLUGIN_ID)?.let {
                it.removeOnMapClickListener(this)
                it.removeOnMapLongClickListener(this)
            }
            field = value
            field?.getPlugin<GesturesPlugin>(Plugin.MAPBOX_GESTURES_PLUGIN_ID)?.let {
                it.addOnMapClickListener(this)
                it.addOnMapLongClickListener(this)
            }
        }
    private val longClickListeners: ArrayList<CustomOnMapLongClickListener> = ArrayList()

    private val clickListeners: ArrayList<CustomOnMapClickListener> = ArrayList()

    fun addOnMapClickListener(listener: CustomOnMapClickListener) {
        clickListeners.add(listener)
    }

    fun removeOnMapClickListener(listener: CustomOnMapClickListener) {
        clickListeners.remove(listener)
    }

    fun addOnMapLongClickListener(listener: CustomOnMapLongClickListener) {
        longClickListeners.add(listener)
    }

    fun removeOnMapLongClickListener(listener: CustomOnMapLongClickListener) {
        longClickListeners.remove(listener)
    }

    /**
     * With listeners A and B, if A returns true then B never sees the click and true is returned.
     * An empty list returns false, leaving the event unconsumed.
     */
    override fun onMapClick(point: Point): Boolean {
        for (listener in clickListeners) {
            if (listener.onMapClick(point)) {
                return true
            }
        }
        return false
    }

    override fun onMapLongClick(point: Point): Boolean {
        for (listener in longClickListeners) {
            if (listener.onMapLongClick(point)) {
                return true
            }
        }
        return false
    }

    /**
     * Re-registers with the current view's gestures plugin. Removing first means a repeated call
     * does not leave this object added twice. It does nothing while mapView is null.
     */
    fun reapplyListeners() {
        this.mapView?.getPlugin<GesturesPlugin>(Plugin.MAPBOX_GESTURES_PLUGIN_ID)?.let {
            it.removeOnMapClickListener(this)
            it.removeOnMapLongClickListener(this)
        }
        this.mapView?.getPlugin<GesturesPlugin>(Plugin.MAPBOX_GESTURES_PLUGIN_ID)?.let {
            it.addOnMapClickListener(this)
            it.addOnMapLongClickListener(this)
        }
    }
}
