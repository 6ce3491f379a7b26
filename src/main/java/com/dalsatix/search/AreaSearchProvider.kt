package com.dalsatix.search

import com.dalsatix.locations.LocationsProviderUtils
import javax.inject.Inject
import javax.inject.Singleton

/** Saved areas (tracks of type polygon) found by name. */
@Singleton
class AreaSearchProvider @Inject constructor(locationsProviderUtils: LocationsProviderUtils) :
    RouteSearchProvider(locationsProviderUtils, "AreaSearchProvider", "ttype = 'polygon'")
