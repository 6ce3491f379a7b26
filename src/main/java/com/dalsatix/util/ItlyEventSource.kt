/*
 * Lists the screens and actions that can trigger an analytics event and converts each one to the
 * matching EventSource enum of an Itly event class. Every conversion looks up a constant by this
 * entry's name through valueOf, so an event only accepts the sources its own enum defines.
 */
package com.dalsatix.util

import ly.iterative.itly.CreateArea
import ly.iterative.itly.CreateRoute
import ly.iterative.itly.EditArea
import ly.iterative.itly.EditRoute
import ly.iterative.itly.SubmitContactSupportForm
import ly.iterative.itly.ViewContactSupportForm
import ly.iterative.itly.ViewedAreaPlanningBehavior
import ly.iterative.itly.ViewedDownloadMapBehavior
import ly.iterative.itly.ViewedElevationChartBehavior
import ly.iterative.itly.ViewedRoutePlanningBehavior
import ly.iterative.itly.ViewedTrackCroppingBehavior
import ly.iterative.itly.ViewedWaypointMarkingBehavior

enum class ItlyEventSource {
    // names are looked up in the Itly EventSource enums, so they must match them
    DISAMBIGUATION_DRAWER,
    MAP_TAP,
    MAP_LONG_TAP,
    TRACK_DETAILS,
    ROUTE_DETAILS,
    EDIT_ELEMENT_ACTION,
    MAP_ACTION_MENU,
    AREA_DETAILS,
    ELEMENT_PAGE_FRAGMENT,
    WAYPOINT_DETAILS,
    GAIA_LINK_RESOLVER,
    ROUTE_PLANNING_BEHAVIOR,
    AREA_PLANNING_BEHAVIOR,
    TRACK_CROPPING_BEHAVIOR,
    WAYPOINT_MARKING_BEHAVIOR,
    ELEVATION_CHART_BEHAVIOR,
    DOWNLOAD_MAP_BEHAVIOR,
    TRACK_TUTORIAL,
    ROUTE_TUTORIAL,
    MAIN_MAP,
    MAP_MENU,
    MAP_PACKS_MENU,
    REAUTH,
    SETTINGS_HELP;

    /**
     * toString gives the constant name because the enum has no override. valueOf throws
     * IllegalArgumentException when the target enum lacks that name, for example a source absent
     * from CreateRoute.EventSource.
     */
    fun forCreateRoute() = CreateRoute.EventSource.valueOf(toString())
    fun forCreateArea() = CreateArea.EventSource.valueOf(toString())
    fun forEditRoute() = EditRoute.EventSource.valueOf(toString())
    fun forEditArea() = EditArea.EventSource.valueOf(toString())

    fun forSubmitContactSupportForm() = SubmitContactSupportForm.EventSource.valueOf(toString())
    fun forViewContactSupportForm() = ViewContactSupportForm.EventSource.valueOf(toString())

    fun forViewedAreaPlanningBehavior() = ViewedAreaPlanningBehavior.EventSource.valueOf(toString())
    fun forViewedDownloadMapBehavior() = ViewedDownloadMapBehavior.EventSource.valueOf(toString())
    fun forViewedElevationChartBehavior() = ViewedElevationChartBehavior.EventSource.valueOf(toString())
    fun forViewedRoutePlanningBehavior() = ViewedRoutePlanningBehavior.EventSource.valueOf(toString())
    fun forViewedTrackCroppingBehavior() = ViewedTrackCroppingBehavior.EventSource.valueOf(toString())
    fun forViewedWaypointMarkingBehavior() = ViewedWaypointMarkingBehavior.EventSource.valueOf(toString())
}
