/*
 * Resolves an element model to its current form and saved state, run as a suspending block in a
 * coroutine scope. It first looks up a saved item by id and type, and a saved item that converts
 * to a model is returned at once. Otherwise the model's concrete type picks the source: the search
 * repository for hikes and OSM elements, local storage for waypoints and tracks, the public object
 * repository for public tracks, waypoints and folders, and the model itself for location,
 * sponsored route and feature details models. The result pairs that model, which may be null, with
 * SAVED or NOT_SAVED.
 */
package unnamed

import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elementpages.toyota.SponsoredRouteElementModel
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.FeatureDetailsElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.LocationElementModel
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel

import kotlinx.coroutines.CoroutineScope

class ResolveElementModel(
    private val loader: ElementModelLoader,
    val model: ElementModel
): suspend (CoroutineScope) -> Pair<ElementModel?, ElementSavedState> {
    override suspend operator fun invoke(p1: CoroutineScope): Pair<ElementModel?, ElementSavedState> {
        var elementModel = model
        // When id is null the lookup is skipped and saved stays null; otherwise the id is passed
        // as a string with the type's saved item type, which may itself be null.
        val saved = elementModel.id?.let { loader.locationsProviderUtils.getSavedItem(elementModel.id.toString(), elementModel.type?.savedItemType) }
        var state = ElementSavedState.NOT_SAVED
        var composingModel: ElementModel? = model

        if (saved != null) {
            state = ElementSavedState.SAVED
            // If a saved item cannot be converted to a model, state stays SAVED and control falls
            // through to the per-type lookup below.
            val saved = saved.asElementModel()
            if (saved != null) {
                return Pair(saved, state)
            }
        }

        when (elementModel) {
            is HikeElementModel -> {
                // Hikes return straight away without going through composingModel; a null id makes
                // the !! throw.
                return Pair(loader.searchRepository.fetchHikeElementModel(
                    elementModel.id!!
                ), state)
            }

            is OsmElementModel -> {
                // A non-empty permalink is tried first, and a null or empty one falls back to
                // fetching by the id converted to Long, which throws if id is null.
                composingModel = elementModel.permalink?.takeIf { it.isNotEmpty() }?.let {
                    loader.searchRepository.fetchOsmElementModel(
                        it,
                        elementModel.iconResourceId
                    )
                } ?: loader.searchRepository.fetchOsmElementModel(
                    elementModel.id!!.toLong(),
                    elementModel.iconResourceId
                )
            }

            is LocationElementModel -> {
                // Elevation and nearby hikes are added by the caller, ElementModelLoader.
                composingModel = elementModel
            }

            is PublicTrackElementModel -> {
                val trackGuid = elementModel.trackGuid
                // This replaces any state from the saved lookup, so SAVED can turn back into
                // NOT_SAVED: it is SAVED only when a local track exists with this non-empty
                // trackGuid as its source id.
                state = if (!trackGuid.isNullOrEmpty() && loader.locationsProviderUtils.trackExistsWithSourceId(
                        trackGuid
                    )) ElementSavedState.SAVED else ElementSavedState.NOT_SAVED
                val publicLinkGuid = elementModel.publicLinkGuid
                composingModel = if (publicLinkGuid != null) {
                    loader.publicObjectRepository.getElementModelForPublicLinkGuid(publicLinkGuid)
                } else {
                    // Route is checked before polygon, so isRoute and isPolygon both true gives
                    // "route", and neither gives "track".
                    val objectType = if (elementModel.isRoute) "route" else if (elementModel.isPolygon) "area" else "track"
                    loader.publicObjectRepository.getElementModelForObjectId(elementModel.trackGuid, objectType)
                }
            }

            is WaypointElementModel -> {
                // Waypoints count as saved whatever the lookup above found; a null id or a
                // waypoint missing from storage leaves a null model.
                state = ElementSavedState.SAVED
                val waypoint = elementModel.id?.let { loader.locationsProviderUtils.getWaypoint(
                    it.toLong()
                ) }
                composingModel = waypoint?.let { WaypointElementModel(it) }
            }

            is TrackElementModel -> {
                // Same rule as waypoints: always SAVED, and the model is null when id is null or
                // no stored track matches.
                state = ElementSavedState.SAVED
                val track = elementModel.id?.let {
                    loader.locationsProviderUtils.getTrack(it.toLong())
                }
                composingModel = track?.let { TrackElementModel(it) }
            }

            is SponsoredRouteElementModel -> {
                composingModel = elementModel
            }

            is PublicWaypointElementModel -> {
                val publicLinkGuid = elementModel.publicLinkGuid
                // A public link guid takes precedence, and the waypoint id lookup is used only
                // when it is null.
                composingModel = if (publicLinkGuid != null) {
                    loader.publicObjectRepository.getElementModelForPublicLinkGuid(publicLinkGuid)
                } else {
                    loader.publicObjectRepository.getElementModelForObjectId(
                        elementModel.waypointId,
                        "waypoint"
                    )
                }
            }

            is PublicFolderElementModel -> {
                val publicLinkGuid = elementModel.publicLinkGuid
                // As with public waypoints, the link guid wins and the folder id is the fallback.
                composingModel = if (publicLinkGuid != null) {
                    loader.publicObjectRepository.getElementModelForPublicLinkGuid(publicLinkGuid)
                } else {
                    loader.publicObjectRepository.getElementModelForObjectId(
                        elementModel.folderId,
                        "folder"
                    )
                }
            }

             is FeatureDetailsElementModel -> {
               composingModel = elementModel
            }
            else -> {
                // Any subtype not listed above is rejected rather than passed through unchanged.
                throw IllegalArgumentException("Invalid ElementModel type.")
            }
        }

        return Pair(composingModel, state)
    }
}
