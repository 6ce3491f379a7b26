/*
 * Builds one ServiceComponentManager lazily and, in onCreate, casts its generated component to the
 * MapDownloadService injector; generatedComponent and inject both reach the manager through
 * componentManager.
 */
package unnamed;

import android.app.Service;

import androidx.annotation.CallSuper;

import com.dalsatix.services.mapDownload.MapDownloadService;
import com.dalsatix.services.mapDownload.MapDownloadService_GeneratedInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MapDownloadService: injects the service's fields when it is created.
 */
public abstract class BaseService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager sees a manager another thread
   * published.
   */
  public volatile ServiceComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!this.injected) {
      // Set before injecting, so any later call to inject does nothing.
      this.injected = true;
      ((MapDownloadService_GeneratedInjector) generatedComponent()).injectMapDownloadService((MapDownloadService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate, so fields are ready for the rest of creation.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        // Checked again under the lock, so two racing threads create only one manager.
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return this.componentManager;
  }
}
