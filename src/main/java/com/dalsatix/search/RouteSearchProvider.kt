package com.dalsatix.search

import android.database.Cursor
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.search.models.TrackSearchResultModel
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Saved tracks and routes found by name. AreaSearchProvider runs the same search over the areas
 * (tracks of type polygon).
 */
@Singleton
open class RouteSearchProvider(
    private val locationsProviderUtils: LocationsProviderUtils,
    override val providerName: String,
    private val typeSelection: String,
) : SavedItemSearchProvider() {
    @Inject
    constructor(locationsProviderUtils: LocationsProviderUtils) :
        this(locationsProviderUtils, "RouteSearchProvider", "ttype IS NOT 'polygon'")

    override fun queryByName(nameLike: String): Cursor? =
        locationsProviderUtils.getTracksCursor("$typeSelection AND name like ?", 1000, arrayOf(nameLike), "_id")

    override fun resultFromRow(cursor: Cursor) = TrackSearchResultModel.fromTrack(Track(cursor))
}
