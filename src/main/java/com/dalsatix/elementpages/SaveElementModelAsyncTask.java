/*
 * Saves a hike element locally in the background and reports progress to a listener held by weak
 * reference. onPreExecute announces SAVING, sends a "Save Item" analytics event and records
 * whether the subscription level is other than Freemium. doInBackground checks the model and, when
 * geometry is missing, fills it in by running a FetchElementModelAsyncTask on the network executor
 * and waiting for it. It then reuses or builds a SavedItem, stores its JSON and saves it, and for
 * new items it sets up a map download. onPostExecute passes the final state to the listener. The
 * setters must be called before execute, and the failures that the task checks return SAVE_FAILED.
 */
package com.dalsatix.elementpages;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mapbox.geojson.LineString;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elements.ElementSavedState;
import com.dalsatix.elements.ElementSavedStateChangeListener;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.elements.models.HikeElementModel;
import com.dalsatix.gaiaCloud.GaiaCloudUtils;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.SavedItem;
import com.dalsatix.locations.Track;
import com.dalsatix.stats.TripStatistics;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.CollectionUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.MapDownloadCreator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import javax.inject.Inject;
import javax.inject.Provider;

import org.slf4j.Logger;

public class SaveElementModelAsyncTask extends AsyncTask<Void, Void, ElementSavedState> {
    public static final Logger logger = LogUtil.getLogger(SaveElementModelAsyncTask.class);

    @Inject
    public AnalyticsController analyticsController;
    @Inject
    public MapApplication app;
    @Inject
    public Provider<FetchElementModelAsyncTask> fetchElementModelAsyncTaskProvider;
    @Inject
    public LocationsProviderUtils locationsProviderUtils;
    @Inject
    public ThreadPoolExecutors threadPoolExecutors;
    @Inject
    public SubscriptionController subscriptionController;

    public WeakReference<ElementModel> elementModel = new WeakReference<>(null);
    public WeakReference<ElementSavedStateChangeListener> elementSavedStateChangeListener = new WeakReference<>(null);
    public String eventOrigin;
    /**
     * Computed on the main thread in onPreExecute and read later in doInBackground, so the
     * subscription check reflects the level at the time the task was launched.
     */
    public boolean hasSubscription;

    @Inject
    public SaveElementModelAsyncTask() {}

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        ElementSavedState elementSavedState = ElementSavedState.SAVING;
        ElementSavedStateChangeListener elementSavedStateChangeListener = this.elementSavedStateChangeListener.get();
        if (elementSavedStateChangeListener != null) {
            elementSavedStateChangeListener.onElementSavedStateChanged(elementSavedState);
        }

        Map<String, String> eventProperties = new HashMap<>();
        eventProperties.put("event origin", eventOrigin);

        ElementModel elementModel = this.elementModel.get();
        if (elementModel != null) {
            eventProperties.putAll(analyticsController.createElementModelProperties(elementModel));
        }

        analyticsController.track("Save Item", eventProperties);

        hasSubscription = (subscriptionController.getCurrentSubscriptionLevel() != SubscriptionController.SubscriptionLevel.Freemium);
    }

    public void setElementModel(@Nullable ElementModel elementModel) {
        this.elementModel = new WeakReference<>(elementModel);
    }

    public void setElementSavedStateChangeListener(@Nullable ElementSavedStateChangeListener elementSavedStateChangeListener) {
        this.elementSavedStateChangeListener= new WeakReference<>(elementSavedStateChangeListener);
    }

    public void setEventOrigin(String eventOrigin) {
        this.eventOrigin = eventOrigin;
    }

    @Override
    public ElementSavedState doInBackground(Void... voids) {
        ElementModel elementModel = this.elementModel.get();
        // Three guards run in order: a cleared or unset model, a model that is not a
        // HikeElementModel, and a Freemium user each end with SAVE_FAILED before any work is done.
        if (elementModel == null) {
            logger.error("ElementModel null when trying to save");
            return ElementSavedState.SAVE_FAILED;
        } else if (!(elementModel instanceof HikeElementModel)) {
            logger.error("Not implemented yet for types other than KnownRoute.");
            return ElementSavedState.SAVE_FAILED;
        } else if (!hasSubscription) {
            logger.error("Unable to save because user does not have appropriate subscription level");
            return ElementSavedState.SAVE_FAILED;
        }

        // If geometry is null try to fill it in
        if (elementModel.getGeometry() == null) {
            // A new fetch task is requested each time because an AsyncTask instance can be
            // executed only once. No listener is set on it, so its onPostExecute reports nothing.
            FetchElementModelAsyncTask fetchElementModelAsyncTask = fetchElementModelAsyncTaskProvider.get();
            fetchElementModelAsyncTask.setElementModel(elementModel);

            try {
                // get() blocks this background thread until the fetch finishes on the network
                // executor.
                ElementModel newElementModel =
                        fetchElementModelAsyncTask.executeOnExecutor(
                                threadPoolExecutors.getNetworkExecutor(),
                                new Void[] {}).get();
                // A null fetch result keeps the original model, which then fails the LineString
                // check below. The fetched model replaces only this local variable, not the weak
                // reference.
                if (newElementModel != null) {
                    elementModel = newElementModel;
                }
            } catch (RejectedExecutionException e) {
                // The executor refused the task; log it and fail.
                threadPoolExecutors.logRejectedExecutionException(threadPoolExecutors.getNetworkExecutor(), e);
                return ElementSavedState.SAVE_FAILED;
            } catch (ExecutionException | IllegalArgumentException | InterruptedException e) {
                logger.error("Failed to download geometry", e);
                return ElementSavedState.SAVE_FAILED;
            }
        }

        // instanceof is false for null, so geometry that is still missing after the fetch also
        // fails here.
        if (!(elementModel.getGeometry() instanceof LineString)) {
            logger.error("ElementModel has invalid geometry");
            return ElementSavedState.SAVE_FAILED;
        }

        // The lookup uses the same id string and saved-item type as the fetch and delete tasks, so
        // saving an element again reuses its existing record instead of creating a duplicate.
        SavedItem existingSavedItem = locationsProviderUtils.getSavedItem(String.valueOf(elementModel.getId()), elementModel.getType().savedItemType);
        SavedItem savedItem = existingSavedItem;

        if (existingSavedItem == null) {
            // Track statistics are computed from the route geometry only for new items, and an
            // existing item keeps its stored statistics.
            Track track = Track.createRouteFromLineString((LineString) elementModel.getGeometry());
            track.updateTrackStats();
            TripStatistics tripStatistics = track.getStatistics();

            savedItem = new SavedItem();
            savedItem.setId(-1L);
            // The guid is derived from the item's getId_2() and object type as they stand after
            // setId(-1L).
            savedItem.setGuid(GaiaCloudUtils.generateUniqueId(savedItem.getId_2(), savedItem.getObjectType()));
            savedItem.setName(elementModel.getTitle());
            savedItem.setRelatedId(String.valueOf(elementModel.getId()));
            savedItem.setRelatedType(elementModel.getType().savedItemType);
            savedItem.setTimeCreated(System.currentTimeMillis());
            savedItem.setEnabled(true);
            savedItem.setStatistics(tripStatistics);
        }

        try {
            // JSON carried by the model is stored directly; otherwise the item is asked to fetch
            // its own JSON.
            if (elementModel.getJson() != null) {
                ObjectMapper objectMapper = new ObjectMapper();
                // Properties that the mapper does not know are ignored instead of causing a
                // failure.
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                JsonNode jsonNode = objectMapper.readTree(elementModel.getJson());
                savedItem.saveItemJson(jsonNode);
            } else {
                savedItem.fetchItemJson(false);
            }

            // The item is saved before the download is created, so an exception in the download
            // steps still returns SAVE_FAILED even though the item is already stored.
            savedItem.save(true);

            // Newly saved items also get a map download of the default source
            if (existingSavedItem == null) {
                // For example, a title of Ridge Loop produces Ridge Loop, then a space, then the
                // app's map string.
                String name = String.format(
                        "%s %s",
                        elementModel.getTitle(),
                        app.getString(R.string.map));
                MapDownloadCreator mapDownloadCreator = new MapDownloadCreator(elementModel, savedItem);

                ArrayList selectedSources = new ArrayList<>(1);
                // The selection holds only the default map source, added through
                // CollectionUtils.addIfNotNull.
                CollectionUtils.addIfNotNull(selectedSources, app.getMapSourceController().getDefaultMapSource());
                mapDownloadCreator.setSelectedSources(selectedSources);
                mapDownloadCreator.createDownloads();
                mapDownloadCreator.setNameAndNotes(name, null);
                mapDownloadCreator.saveDownload(false);
            }
        } catch (Exception e) {
            // Any exception from JSON parsing, saving or the download steps ends here as
            // SAVE_FAILED.
            logger.error("Failed to save item");
            return ElementSavedState.SAVE_FAILED;
        }

        return ElementSavedState.SAVED;
    }

    @Override
    public void onPostExecute(@Nullable ElementSavedState elementSavedState) {
        // The listener may be gone by now, and then the final state is dropped.
        ElementSavedStateChangeListener elementSavedStateChangeListener = this.elementSavedStateChangeListener.get();
        if (elementSavedStateChangeListener != null) {
            elementSavedStateChangeListener.onElementSavedStateChanged(elementSavedState);
        }

        super.onPostExecute(elementSavedState);
    }
}
