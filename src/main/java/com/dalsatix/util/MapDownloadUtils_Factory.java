/*
 * Dagger factory that builds MapDownloadUtils from a MapStyleMetadataCache and a
 * MapsProviderUtils, each taken from its javax.inject Provider. get() asks both providers and
 * constructs a new instance on every call. The Singleton scope appears here only as metadata, so
 * this factory itself caches nothing. create wraps the two providers, and newInstance builds
 * directly from values already in hand.
 */
package com.dalsatix.util;

import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.maps.MapsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MapDownloadUtils_Factory implements Factory<MapDownloadUtils> {
    public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

    public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

    public MapDownloadUtils_Factory(
            Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
            Provider<MapsProviderUtils> mapsProviderUtilsProvider) {
        this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
        this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    }

    @Override
    public MapDownloadUtils get() {
        // Each Provider.get runs once per call, in constructor argument order.
        return newInstance(mapStyleMetadataCacheProvider.get(), mapsProviderUtilsProvider.get());
    }

    public static MapDownloadUtils_Factory create(
            Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
            Provider<MapsProviderUtils> mapsProviderUtilsProvider) {
        return new MapDownloadUtils_Factory(mapStyleMetadataCacheProvider, mapsProviderUtilsProvider);
    }

    public static MapDownloadUtils newInstance(
            MapStyleMetadataCache mapStyleMetadataCache, MapsProviderUtils mapsProviderUtils) {
        return new MapDownloadUtils(mapStyleMetadataCache, mapsProviderUtils);
    }
}
