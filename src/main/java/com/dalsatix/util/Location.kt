/*
 * Adds an extension to Android's Location that formats its latitude, longitude, altitude, time and
 * provider as one line.
 */
@file:JvmName("Location_Kt")

package com.dalsatix.util

import android.location.Location

fun Location.toLocationString(): String {
    return "Location: $latitude, $longitude, $altitude, $time ($provider)"
}
