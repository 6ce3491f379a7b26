/*
 * Sets the one injected field of a ParentFolderAdapter, its LocationsProviderUtils, from a
 * provider held by this injector.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.locations.LocationsProviderUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ParentFolderAdapter_MembersInjector implements MembersInjector<ParentFolderAdapter> {
    public final Provider<LocationsProviderUtils> locationProviderUtilsProvider;

    public ParentFolderAdapter_MembersInjector(
            Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
        this.locationProviderUtilsProvider = locationProviderUtilsProvider;
    }

    /**
     * Reads the provider once per call, so injecting twice replaces the field with a fresh value.
     */
    @Override
    public void injectMembers(ParentFolderAdapter instance) {
        injectLocationProviderUtils(instance, locationProviderUtilsProvider.get());
    }

    public static MembersInjector<ParentFolderAdapter> create(
            Provider<LocationsProviderUtils> locationProviderUtilsProvider) {
        return new ParentFolderAdapter_MembersInjector(locationProviderUtilsProvider);
    }

    /**
     * Writes the field directly; the annotation names the field, which must be reachable from this
     * package.
     */
    @InjectedFieldSignature("com.dalsatix.activities.savedLists.ParentFolderAdapter.locationProviderUtils")
    public static void injectLocationProviderUtils(ParentFolderAdapter instance,
            LocationsProviderUtils locationProviderUtils) {
        instance.locationProviderUtils = locationProviderUtils;
    }
}
