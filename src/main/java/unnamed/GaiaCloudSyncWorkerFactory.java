package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.GaiaCloudSyncOperationFactory;
import com.dalsatix.gaiaCloud.GaiaCloudSyncWorker;
import com.dalsatix.gaiaCloud.GaiaCloudSyncWorker_AssistedFactory;

/**
 * Assisted factory: WorkManager supplies the context and parameters. The cloud controller and the
 * sync operation factory come from the application component on every create.
 */
public final class GaiaCloudSyncWorkerFactory implements GaiaCloudSyncWorker_AssistedFactory {
  public final MapSourceComponent component;

  public GaiaCloudSyncWorkerFactory(MapSourceComponent componentImpl) {
    this.component = componentImpl;
  }

  @Override
  public GaiaCloudSyncWorker create(Context context, WorkerParameters parameters) {
    return new GaiaCloudSyncWorker(context, parameters, (GaiaCloudController) component.component.gaiaCloudControllerProvider.get(), (GaiaCloudSyncOperationFactory) component.component.binding59.get());
  }
}
