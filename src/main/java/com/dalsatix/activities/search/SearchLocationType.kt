/*
 * Defines two constant search location kinds, each carrying no extra data.
 */
package com.dalsatix.activities.search

enum class SearchLocationType {
    GPS_LOCATION,
    MAP_CENTER,
}
