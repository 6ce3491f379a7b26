/*
 * Sets the four injected fields of an existing MapDownloadSavedListAdapter: two inherited from the
 * base adapter, set through BaseSavedListAdapter_MembersInjector, and two declared on the adapter
 * itself. MapDownloadSavedListAdapter_Factory.get calls the same static setters directly after
 * construction, so both paths fill the same fields in the same order.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapDownloadSavedListAdapter_MembersInjector implements MembersInjector<MapDownloadSavedListAdapter> {
    /**
     * Each provider is read once per injectMembers call and nowhere else in this class.
     */
    public final Provider<MapApplication> appProvider;

    public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

    public final Provider<MapDownloadSavedListRowFactory> rowFactoryProvider;

    public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

    public MapDownloadSavedListAdapter_MembersInjector(Provider<MapApplication> appProvider,
            Provider<LocationsProviderUtils> locationProviderUtilsProvider,
            Provider<MapDownloadSavedListRowFactory> rowFactoryProvider,
            Provider<MapsProviderUtils> mapsProviderUtilsProvider) {
        this.appProvider = appProvider;
        this.locationProviderUtilsProvider = locationProviderUtilsProvider;
        this.rowFactoryProvider = rowFactoryProvider;
        this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    }

    /**
     * Base-class fields are set before the adapter's own; nothing here resets them, so a second
     * call replaces all four with fresh provider values.
     */
    @Override
    public void injectMembers(MapDownloadSavedListAdapter instance) {
        BaseSavedListAdapter_MembersInjector.injectApp(instance, appProvider.get());
        BaseSavedListAdapter_MembersInjector.injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
        injectMapDownloadSavedListRowFactory(instance, rowFactoryProvider.get());
        injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    }

    /**
     * Only stores the providers; injection happens later, once per call to injectMembers.
     */
    public static MembersInjector<MapDownloadSavedListAdapter> create(
            Provider<MapApplication> appProvider,
            Provider<LocationsProviderUtils> locationProviderUtilsProvider,
            Provider<MapDownloadSavedListRowFactory> rowFactoryProvider,
            Provider<MapsProviderUtils> mapsProviderUtilsProvider) {
        return new MapDownloadSavedListAdapter_MembersInjector(appProvider, locationProviderUtilsProvider, rowFactoryProvider, mapsProviderUtilsProvider);
    }

    /**
     * Writes the field directly, so it must stay reachable from this package; the annotation names
     * the exact field being set.
     */
    @InjectedFieldSignature("com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter.mapDownloadSavedListRowFactory")
    public static void injectMapDownloadSavedListRowFactory(MapDownloadSavedListAdapter instance,
            MapDownloadSavedListRowFactory mapDownloadSavedListRowFactory) {
        instance.mapDownloadSavedListRowFactory = mapDownloadSavedListRowFactory;
    }

    @InjectedFieldSignature("com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter.mapsProviderUtils")
    public static void injectMapsProviderUtils(MapDownloadSavedListAdapter instance,
            MapsProviderUtils mapsProviderUtils) {
        // Any value, including null, is stored as given.
        instance.mapsProviderUtils = mapsProviderUtils;
    }
}
