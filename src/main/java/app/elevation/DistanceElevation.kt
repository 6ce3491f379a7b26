/*
 * Pairs a distance with an elevation that may be absent.
 */
package app.elevation

data class DistanceElevation(val distance: Double, val elevation: Double?)
