/*
 * Adds nearby hikes to a location. It runs a discover search at the model's location and keeps
 * only the hike results. It then adds elevation to the model's location through the loader and
 * returns a new model built from the original with those hikes set.
 */
package unnamed

import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.LocationElementModel

internal suspend fun nearbyHikesCoroutine(loader: ElementModelLoader, model: LocationElementModel): LocationElementModel {
    var discoverOptionsModel: DiscoverOptionsModel = DiscoverOptionsModel.Builder().setLocation(model.location).build();
    var nearbyElementModels: List<ElementModel> = loader.searchRepository.discoverElementModels(discoverOptionsModel);
    var nearbyHikeModels: ArrayList<HikeElementModel> = ArrayList();
    // The loop variable shadows the parameter, so inside the loop model is each search result, not
    // the location model.
    for (model in nearbyElementModels) {
        if (model is HikeElementModel) {
            nearbyHikeModels.add(model);
        }
    }
    // Elevation is added after the search and before the builder is created from the model.
    loader.addElevationToElementModelLocation(model);
    var new: LocationElementModel = LocationElementModel.Builder(model).setNearbyHikes(nearbyHikeModels).build();
    return new;
}
