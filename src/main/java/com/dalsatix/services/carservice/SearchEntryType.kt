/*
 * Kinds of search entry, each matched to an include toggle in SearchLoader.
 */
package com.dalsatix.services.carservice

enum class SearchEntryType {
    WAYPOINT,
    ROUTE,
    TRACK,
}
