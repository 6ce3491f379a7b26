/*
 * Builds a MapDownloadSavedListAdapter from a caller-supplied cursor and reload callback plus a
 * context and four dependencies drawn from providers. get runs the constructor first, then sets
 * the injected fields, those of the base adapter before the adapter's own.
 * MapDownloadSavedListAdapter_Factory_Impl exposes this class through the adapter's Factory
 * interface.
 */
package com.dalsatix.activities.savedLists;

import android.content.Context;
import android.database.Cursor;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.folders.FolderUtil;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records that this class's dependencies include one qualified with Hilt's ActivityContext.
 */
@ScopeMetadata
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ActivityContext"
})
@DaggerGenerated
public final class MapDownloadSavedListAdapter_Factory {
    // Supplies the constructor's context; the cursor and callback never come from a provider, only
    // from the caller of get.
    public final Provider<Context> contextProvider;

    public final Provider<MapApplication> appProvider;

    public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

    public final Provider<MapDownloadSavedListRowFactory> rowFactoryProvider;

    public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

    public MapDownloadSavedListAdapter_Factory(Provider<Context> contextProvider,
            Provider<MapApplication> appProvider,
            Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
            Provider<MapDownloadSavedListRowFactory> rowFactoryProvider,
            Provider<MapsProviderUtils> mapsProviderUtilsProvider) {
        this.contextProvider = contextProvider;
        this.appProvider = appProvider;
        this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
        this.rowFactoryProvider = rowFactoryProvider;
        this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    }

    // Each call reads every provider once, so two adapters built here each get whatever their
    // providers return at that moment.
    public MapDownloadSavedListAdapter get(Cursor cursor, FolderUtil.ListViewReload refreshCallback) {
        MapDownloadSavedListAdapter instance = newInstance(contextProvider.get(), cursor, refreshCallback);
        // The order runs base adapter fields first, then the two declared on
        // MapDownloadSavedListAdapter, which matches
        // MapDownloadSavedListAdapter_MembersInjector.injectMembers.
        BaseSavedListAdapter_MembersInjector.injectApp(instance, appProvider.get());
        BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(instance, locationsProviderUtilsProvider.get());
        MapDownloadSavedListAdapter_MembersInjector.injectMapDownloadSavedListRowFactory(instance, rowFactoryProvider.get());
        MapDownloadSavedListAdapter_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
        return instance;
    }

    // Only stores the five providers; no adapter is built and no provider is read until get runs.
    public static MapDownloadSavedListAdapter_Factory create(Provider<Context> contextProvider,
            Provider<MapApplication> appProvider,
            Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
            Provider<MapDownloadSavedListRowFactory> rowFactoryProvider,
            Provider<MapsProviderUtils> mapsProviderUtilsProvider) {
        return new MapDownloadSavedListAdapter_Factory(contextProvider, appProvider, locationsProviderUtilsProvider, rowFactoryProvider, mapsProviderUtilsProvider);
    }

    // Runs the constructor alone and sets none of the four injected fields, so an adapter made
    // this way still needs them set through the injector methods.
    public static MapDownloadSavedListAdapter newInstance(Context context, Cursor cursor,
            FolderUtil.ListViewReload refreshCallback) {
        return new MapDownloadSavedListAdapter(context, cursor, refreshCallback);
    }
}
