/*
 * Mutable car search options, shared within the car app service scope. By default results sort by
 * distance and include every item kind.
 */
package com.dalsatix.services.carservice

import com.dalsatix.services.di.CarAppServiceScope
import javax.inject.Inject

@CarAppServiceScope
class CarSearchState @Inject constructor() {
    var sortMode: CarSearchSortMode = CarSearchSortMode.DISTANCE
    var reverseSortDirection = false
    var includeTracks = true
    var includeRoutes = true
    var includeWaypoints = true
}
