/*
 * Resolves a full element model in the background and reports it to a FetchElementModelListener,
 * together with whether it is saved locally. doInBackground first looks for a locally saved item
 * that matches the model's id and type. A hit supplies the result and sets the state to SAVED.
 * Otherwise the state is NOT_SAVED and the model is fetched from the search repository according
 * to its concrete type. onPostExecute then hands the result and the recorded state to the
 * listener. Unlike the save and delete tasks, this task holds the model and the listener strongly.
 */
package com.dalsatix.elementpages;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.elements.ElementSavedState;
import com.dalsatix.elements.models.AddressElementModel;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.elements.models.HikeElementModel;
import com.dalsatix.elements.models.OsmElementModel;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.SavedItem;
import com.dalsatix.search.HikeSearchProvider;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;

public class FetchElementModelAsyncTask extends AsyncTask<Void, Void, ElementModel> {
    public static final Logger logger = LogUtil.getLogger(FetchElementModelAsyncTask.class);

    @Nullable
    public ElementModel elementModel;

    @Nullable
    public FetchElementModelListener fetchElementModelListener;

    /**
     * Written in doInBackground and read in onPostExecute; it stays null until doInBackground
     * runs.
     */
    public ElementSavedState elementSavedState;

    @Inject
    public HikeSearchProvider hikeSearchProvider;
    @Inject
    public LocationsProviderUtils locationsProviderUtils;
    @Inject
    public SearchRepository searchRepository;

    @Inject
    public FetchElementModelAsyncTask() {}

    public void setElementModel(@Nullable ElementModel elementModel) {
        this.elementModel = elementModel;
    }

    public void setFetchElementModelListener(@Nullable FetchElementModelListener fetchElementModelListener) {
        this.fetchElementModelListener = fetchElementModelListener;
    }

    @Override
    public ElementModel doInBackground(Void... voids) {
        SavedItem savedItem = null;
        ElementModel fetchedElementModel = null;

        // setElementModel must have been called with a non-null model. Only the id may be null,
        // and a null id skips the local lookup and forces a remote fetch.
        if (elementModel.getId() != null) {
            savedItem = locationsProviderUtils.getSavedItem(String.valueOf(elementModel.getId()), elementModel.getType().savedItemType);
        }

        if (savedItem != null) {
            elementSavedState = ElementSavedState.SAVED;
            fetchedElementModel = savedItem.asElementModel();
        } else {
            elementSavedState = ElementSavedState.NOT_SAVED;
        }

        // A saved item whose asElementModel() returns null also lands here, so the state can read
        // SAVED while the model comes from the repository.
        if (fetchedElementModel == null) {
            if (elementModel instanceof HikeElementModel) {
                return searchRepository.fetchHikeElementModel(elementModel.getId());
            } else if (elementModel instanceof OsmElementModel) {
                OsmElementModel osmElementModel = (OsmElementModel) elementModel;

                // A non-empty permalink is preferred, otherwise the numeric id is used, so an OSM
                // model needs one of the two.
                if (!TextUtils.isEmpty(osmElementModel.getPermalink())) {
                    return searchRepository.fetchOsmElementModel(osmElementModel.getPermalink());
                } else {
                    return searchRepository.fetchOsmElementModel(osmElementModel.getId().longValue());
                }
            } else if (elementModel instanceof AddressElementModel) {
                AddressElementModel addressElementModel = (AddressElementModel) elementModel;
                // Address models are not fetched themselves; instead the task searches for hikes
                // near the address location and attaches them.
                SearchOptionsModel searchOptionsModel = new SearchOptionsModel.Builder()
                        .setElementTypes(hikeSearchProvider.getSupportedElementTypes())
                        .setLocation(addressElementModel.getLocation())
                        .build();
                List<ElementModel> searchResults = searchRepository.searchElementModels(searchOptionsModel);
                ArrayList<HikeElementModel> nearbyHikes = new ArrayList<>();

                // Results of other types are dropped: for example, three results of which one is a
                // HikeElementModel leave a nearbyHikes list with one entry.
                for (ElementModel searchResult : searchResults) {
                    if (searchResult instanceof HikeElementModel) {
                        nearbyHikes.add((HikeElementModel) searchResult);
                    }
                }

                return new AddressElementModel.Builder(addressElementModel)
                        .setNearbyHikes(nearbyHikes)
                        .build();
            } else {
                // Any other model type is rejected, and the exception escapes doInBackground.
                throw new IllegalArgumentException("Invalid ElementModel type.");
            }
        } else {
            return fetchedElementModel;
        }
    }

    @Override
    public void onPostExecute(@Nullable ElementModel elementModel) {
        FetchElementModelListener fetchElementModelListener = this.fetchElementModelListener;
        if (fetchElementModelListener != null) {
            fetchElementModelListener.onElementModelFetched(elementModel, elementSavedState);
        }
    }
}
