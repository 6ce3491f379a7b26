/*
 * Refreshes the map style for a single map source off the UI thread, then reports back on it.
 * After injection, the caller sets mapSource and, optionally, a listener before executing. The
 * background step either loads a vector style and stores it in the metadata cache under the
 * source's cache key, or asks the loader to update the style in place. When it finishes, the
 * UI-thread step passes that same cache key to the listener.
 */
package com.dalsatix.mapbox.mapstyles;

import android.os.AsyncTask;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.dalsatix.annotations.CacheKey;
import com.dalsatix.maps.MapSource;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.LogUtil;

import javax.inject.Inject;

import org.slf4j.Logger;

import unnamed.TextBuilder;

public class MapStyleUpdaterAsyncTask extends AsyncTask<Void, Void, Void> {

    public static final Logger logger = LogUtil.getLogger(MapStyleUpdaterAsyncTask.class);

    @Inject public MapStyleLoader mapStyleLoader;
    @Inject public MapStyleMetadataCache mapStyleMetadataCache;
    @Inject public ThreadPoolExecutors threadPoolExecutors;

    /**
     * Must be set before execute; if it is null, the background step logs and quits, and the
     * listener is not called.
     */
    public MapSource mapSource;

    /**
     * Optional; when it is null, the update still runs and no one is told.
     */
    @Nullable public MapStyleUpdateListener listener;

    @Inject
    public MapStyleUpdaterAsyncTask() {}

    @WorkerThread @Override public Void doInBackground(Void... voids) {
        if (mapSource == null) {
            logger.error("Invalid mapSource");
            return null;
        }

        // The message is built but not used.
        TextBuilder.of("Updating MapStyles for ").append(mapSource).toString();

        // Vector maps get a freshly loaded style cached under the source's cache key; for any
        // other source, the loader updates the style itself and nothing is cached here.
        if (mapSource.isVectorMap()) {
            mapStyleMetadataCache.put(mapSource.getCacheKey(), mapStyleLoader.loadMapStyle(mapSource, false));
        } else {
            mapStyleLoader.updateMapStyle(mapSource);
        }

        return null;
    }

    @Override public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Called on both paths with only the cache key, so the listener reads any result back from
        // the cache by that key.
        if (listener != null && mapSource != null) {
            listener.onMapStyleUpdated(mapSource.getCacheKey());
        }
    }

    /**
     * Callback that receives the cache key of the source whose style was just refreshed, delivered
     * on the UI thread.
     */
    public interface MapStyleUpdateListener {
        @UiThread void onMapStyleUpdated(@CacheKey String mapSourceId);
    }
}
