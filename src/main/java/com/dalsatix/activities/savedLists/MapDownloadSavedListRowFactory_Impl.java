/*
 * Implements MapDownloadSavedListRowFactory by forwarding each view to
 * MapDownloadSavedListRow_Factory, which wraps it in a new row object.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDownloadSavedListRowFactory_Impl implements MapDownloadSavedListRowFactory {
    public final MapDownloadSavedListRow_Factory delegateFactory;

    public MapDownloadSavedListRowFactory_Impl(MapDownloadSavedListRow_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public MapDownloadSavedListRow create(View view) {
        // Each call makes a new row for the given view; nothing is cached here.
        return delegateFactory.get(view);
    }

    public static Provider<MapDownloadSavedListRowFactory> create(
            MapDownloadSavedListRow_Factory delegateFactory) {
        // Wrapped so that every request for the row factory returns this one instance.
        return InstanceFactory.create(new MapDownloadSavedListRowFactory_Impl(delegateFactory));
    }
}
