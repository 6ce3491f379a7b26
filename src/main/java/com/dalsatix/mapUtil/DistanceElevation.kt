/*
 * Pairs a distance with an elevation that may be null.
 */
package com.dalsatix.mapUtil

data class DistanceElevation(val distance: Double, val elevation: Double?)
