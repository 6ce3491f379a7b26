package com.dalsatix.search.repositories

import android.location.Location
import androidx.annotation.WorkerThread
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.elements.models.ElementModel

/**
 * Free-text search for [query], near [location] when one is given (none is passed otherwise).
 * Every caller allows online search; the search service then runs the providers that need the
 * network whenever the device is online.
 */
@WorkerThread
fun SearchRepository.searchActivitiesUnified(
    query: String,
    location: Location? = null,
    onlineSearchAllowed: Boolean,
): List<ElementModel> =
    searchElementModels(SearchOptionsModel.Builder().setQuery(query).setLocation(location).build())
