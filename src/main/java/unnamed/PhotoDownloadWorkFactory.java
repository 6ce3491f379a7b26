/*
 * Creates PhotoDownloadWork instances for WorkManager. Each instance combines the runtime context
 * and parameters with four dependencies taken from the nested component's providers.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.gaiaCloud.PhotoDownloadWork;
import com.dalsatix.gaiaCloud.PhotoDownloadWork_AssistedFactory;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

/**
 * Assisted factory: WorkManager supplies the context and parameters. The other dependencies come
 * from the application component on every create.
 */
public final class PhotoDownloadWorkFactory implements PhotoDownloadWork_AssistedFactory {
  /**
   * Only this field is read, and the providers sit one level deeper in component.component.
   */
  public final MapSourceComponent component;

  public PhotoDownloadWorkFactory(MapSourceComponent componentImpl) {
    this.component = componentImpl;
  }

  @Override
  public PhotoDownloadWork create(Context context, WorkerParameters parameters) {
    // The providers are queried again on each create, so whether instances are shared depends on
    // each provider's scope. The casts narrow the provider results to the constructor's parameter
    // types.
    return new PhotoDownloadWork(context, parameters, (LocationsProviderUtils) component.component.locationsProviderUtilsProvider.get(), (FileUtil) component.component.fileUtilProvider.get(), (HttpUtils) component.component.httpUtilsProvider.get(), (DownloadStatusController) component.component.downloadStatusControllerProvider.get());
  }
}
