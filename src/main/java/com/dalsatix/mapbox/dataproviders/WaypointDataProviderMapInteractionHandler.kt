/*
 * Declares the interaction handler type the waypoint provider injects.
 */
package com.dalsatix.mapbox.dataproviders

interface WaypointDataProviderMapInteractionHandler : DataProviderMapInteractionHandler
