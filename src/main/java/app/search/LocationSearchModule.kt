/*
 * Holds the locations DAO, an application IO scope and a main dispatcher as properties and has no
 * behavior of its own.
 */
package app.search

import app.data.LocationsDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class LocationSearchModule(
    val locationsProviderUtils: LocationsDao,
    val appIoCoroutineScope: CoroutineScope,
    val mainDispatcher: CoroutineDispatcher
) {

}
