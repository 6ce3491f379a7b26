/*
 * Declares the assisted factory that Dagger implements to build MissingElevationLookupWorker from
 * a Context and WorkerParameters.
 */
package com.dalsatix.elevations;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MissingElevationLookupWorker_AssistedFactory extends
    WorkerAssistedFactory<MissingElevationLookupWorker> {
}
