/*
 * Builds MapPacksFeature from an ExperimentController provider. create stores the provider, and
 * each get call fetches one controller and passes it to newInstance. The factory itself keeps no
 * instance, so every get constructs a new feature even though the metadata names the Singleton
 * scope.
 */
package com.dalsatix.settings;

import com.dalsatix.experimentation.ExperimentController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MapPacksFeature_Factory implements Factory<MapPacksFeature> {
    public final Provider<ExperimentController> experimentControllerProvider;

    public MapPacksFeature_Factory(Provider<ExperimentController> experimentControllerProvider) {
        this.experimentControllerProvider = experimentControllerProvider;
    }

    public static MapPacksFeature_Factory create(Provider<ExperimentController> experimentControllerProvider) {
        return new MapPacksFeature_Factory(experimentControllerProvider);
    }

    /**
     * For callers that already hold a controller; the provider is not involved.
     */
    public static MapPacksFeature newInstance(ExperimentController experimentController) {
        return new MapPacksFeature(experimentController);
    }

    @Override
    public MapPacksFeature get() {
        // Asks the provider for a controller each time, then builds a new feature from it.
        return newInstance(
            experimentControllerProvider.get()
        );
    }
}
