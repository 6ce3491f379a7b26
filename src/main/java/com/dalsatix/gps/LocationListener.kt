/*
 * Contract for receiving a Location pushed to it by a source.
 */
package com.dalsatix.gps

import android.location.Location

interface LocationListener {
    fun setLocation(location: Location)
}
