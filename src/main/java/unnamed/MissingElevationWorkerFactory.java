/*
 * Assisted factory for MissingElevationLookupWorker: the caller supplies context and worker
 * parameters, while ElevationLookup and LocationsProviderUtils come from providers on the wrapped
 * component's own component.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalsatix.elevations.MissingElevationLookupWorker;
import com.dalsatix.elevations.MissingElevationLookupWorker_AssistedFactory;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapUtil.ElevationLookup;

public final class MissingElevationWorkerFactory implements MissingElevationLookupWorker_AssistedFactory {
  public final MapSourceComponent component;

  public MissingElevationWorkerFactory(MapSourceComponent componentImpl) {
    this.component = componentImpl;
  }

  @Override
  public MissingElevationLookupWorker create(Context context, WorkerParameters parameters) {
    // Each call invokes get() on both providers, so whether workers share these objects depends on
    // how those providers are scoped.
    return new MissingElevationLookupWorker(context, parameters, (ElevationLookup) component.component.binding68.get(), (LocationsProviderUtils) component.component.locationsProviderUtilsProvider.get());
  }
}
