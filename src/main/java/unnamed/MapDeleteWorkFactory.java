package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalsatix.maps.MapDeleteWork;
import com.dalsatix.maps.MapDeleteWork_AssistedFactory;
import com.dalsatix.maps.MapsProviderUtils;

import kotlinx.coroutines.CoroutineScope;

/**
 * Assisted factory: WorkManager supplies the context and parameters. The maps utilities and the
 * IO scope come from the application component on every create.
 */
public final class MapDeleteWorkFactory implements MapDeleteWork_AssistedFactory {
  public final MapSourceComponent component;

  public MapDeleteWorkFactory(MapSourceComponent componentImpl) {
    this.component = componentImpl;
  }

  @Override
  public MapDeleteWork create(Context context, WorkerParameters parameters) {
    return new MapDeleteWork(context, parameters, (MapsProviderUtils) component.component.mapsProviderUtilsProvider.get(), (CoroutineScope) component.component.ioCoroutineScopeProvider.get());
  }
}
