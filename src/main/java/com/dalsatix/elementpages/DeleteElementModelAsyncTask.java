/*
 * Deletes a stored element in the background and reports progress to a listener. onPreExecute
 * announces DELETING and sends a "Delete Item" analytics event. doInBackground looks up the
 * matching SavedItem and deletes it, and onPostExecute passes the resulting state to the listener.
 * The model and the listener are held through weak references that the setters fill, and the
 * setters must run before execute, so either may be gone when a later step reads it. The analytics
 * and location fields are injected and must be set before the task executes.
 */
package com.dalsatix.elementpages;

import android.os.AsyncTask;

import androidx.annotation.Nullable;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.elements.ElementSavedState;
import com.dalsatix.elements.ElementSavedStateChangeListener;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.SavedItem;
import com.dalsatix.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;

public class DeleteElementModelAsyncTask extends AsyncTask<Void, Void, ElementSavedState> {
    public static final Logger logger = LogUtil.getLogger(DeleteElementModelAsyncTask.class);

    @Inject
    public AnalyticsController analyticsController;
    @Inject
    public LocationsProviderUtils locationsProviderUtils;

    /**
     * Starts as an empty reference, so get() returns null rather than throwing when
     * setElementModel was never called.
     */
    public WeakReference<ElementModel> elementModel = new WeakReference<>(null);
    public WeakReference<ElementSavedStateChangeListener> elementSavedStateChangeListener = new WeakReference<>(null);
    public String eventOrigin;

    @Inject
    public DeleteElementModelAsyncTask() {}

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        ElementSavedState elementSavedState = ElementSavedState.DELETING;
        ElementSavedStateChangeListener elementSavedStateChangeListener = this.elementSavedStateChangeListener.get();
        if (elementSavedStateChangeListener != null) {
            elementSavedStateChangeListener.onElementSavedStateChanged(elementSavedState);
        }

        Map<String, String> eventProperties = new HashMap<>();
        // eventOrigin is copied even when it was never set, and HashMap accepts the null value.
        eventProperties.put("event origin", eventOrigin);

        ElementModel elementModel = this.elementModel.get();
        if (elementModel != null) {
            eventProperties.putAll(analyticsController.createElementModelProperties(elementModel));
        }

        analyticsController.track("Delete Item", eventProperties);
    }

    public void setElementModel(@Nullable ElementModel elementModel) {
        this.elementModel = new WeakReference<>(elementModel);
    }

    public void setElementSavedStateChangeListener(
            @Nullable ElementSavedStateChangeListener elementSavedStateChangeListener) {
        this.elementSavedStateChangeListener =
                new WeakReference<>(elementSavedStateChangeListener);
    }

    public void setEventOrigin(String eventOrigin) {
        this.eventOrigin = eventOrigin;
    }

    @Override
    public ElementSavedState doInBackground(Void... voids) {
        ElementModel elementModel = this.elementModel.get();
        // A cleared or unset model is the only path that leads to DELETE_FAILED.
        if (elementModel == null) {
            logger.warn("ElementModel null when trying to save");
            return ElementSavedState.DELETE_FAILED;
        }

        SavedItem savedItem =
                locationsProviderUtils.getSavedItem(
                        String.valueOf(elementModel.getId()),
                        elementModel.getType().savedItemType);
        // A missing saved item is not treated as an error, and the result is DELETED either way.
        if (savedItem != null) {
            savedItem.delete(true);
        }

        return ElementSavedState.DELETED;
    }

    @Override
    public void onPostExecute(@Nullable ElementSavedState elementSavedState) {
        // The listener may have been collected between onPreExecute and now, and then the state is
        // dropped.
        ElementSavedStateChangeListener elementSavedStateChangeListener = this.elementSavedStateChangeListener.get();
        if (elementSavedStateChangeListener != null) {
            elementSavedStateChangeListener.onElementSavedStateChanged(elementSavedState);
        }

        super.onPostExecute(elementSavedState);
    }
}
