/*
 * One-shot location listener: at the first fix it unregisters itself from the map actions' GPS
 * provider, saves a default-named waypoint there, then runs the callback.
 */
package com.dalsatix.services.carservice

import android.location.Location

import com.dalsatix.gps.LocationListener
import com.dalsatix.locations.Waypoint

class AddWaypointLocationListener(val mapActions: MapActions, val callback: () -> Unit) : LocationListener {
    override fun setLocation(location: Location) {
        mapActions.gpsProvider.removeLocationListener(this)
        val wp = Waypoint().apply {
            this.location = location
            setDefaultName()
        }
        wp.save(true, true)
        callback()
    }
}
