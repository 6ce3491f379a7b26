/*
 * Adapts MapDownloadSavedListAdapter_Factory to the adapter's Factory interface, so callers pass
 * only a cursor and a reload callback and the delegate adds the context and injected fields.
 */
package com.dalsatix.activities.savedLists;

import android.database.Cursor;

import com.dalsatix.activities.folders.FolderUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDownloadSavedListAdapter_Factory_Impl implements MapDownloadSavedListAdapter.Factory {
    public final MapDownloadSavedListAdapter_Factory delegateFactory;

    public MapDownloadSavedListAdapter_Factory_Impl(MapDownloadSavedListAdapter_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public MapDownloadSavedListAdapter create(Cursor cursor, FolderUtil.ListViewReload refreshCallback) {
        // Each call builds a new adapter through the delegate.
        return delegateFactory.get(cursor, refreshCallback);
    }

    public static Provider<MapDownloadSavedListAdapter.Factory> create(
            MapDownloadSavedListAdapter_Factory delegateFactory) {
        // InstanceFactory returns this one wrapper object from every get, so all users share one
        // delegate.
        return InstanceFactory.create(new MapDownloadSavedListAdapter_Factory_Impl(delegateFactory));
    }
}
