/*
 * Creates TemporaryTrackDataProvider objects. get() constructs a bare provider object, then sets
 * five fields through TemporaryTrackDataProvider_MembersInjector: the application, hike search URI
 * handler, interaction controller, map style utilities and thread pool executors. Providers are
 * held unresolved and queried once each per get() call, so whether two data providers share, for
 * example, the same executors depends entirely on the executors provider's binding.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TemporaryTrackDataProvider_Factory implements Factory<TemporaryTrackDataProvider> {
  /**
   * Each field is read only inside get(), one .get() call per provider per instance built.
   */
  public final Provider<MapApplication> app;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandler;

  public final Provider<MapInteractionController> mapInteractionController;

  public final Provider<MapStyleUtils> mapStyleUtils;

  public final Provider<ThreadPoolExecutors> threadPoolExecutors;

  public TemporaryTrackDataProvider_Factory(Provider<MapApplication> app,
      Provider<HikeSearchUriHandler> hikeSearchUriHandler,
      Provider<MapInteractionController> mapInteractionController,
      Provider<MapStyleUtils> mapStyleUtils, Provider<ThreadPoolExecutors> threadPoolExecutors) {
    this.app = app;
    this.hikeSearchUriHandler = hikeSearchUriHandler;
    this.mapInteractionController = mapInteractionController;
    this.mapStyleUtils = mapStyleUtils;
    this.threadPoolExecutors = threadPoolExecutors;
  }

  @Override
  public TemporaryTrackDataProvider get() {
    // The constructor runs before any injection, so code there cannot use the five injected
    // fields.
    TemporaryTrackDataProvider instance = newInstance();
    // Calls run in field order; if a provider throws, later fields stay unset and no instance is
    // returned.
    TemporaryTrackDataProvider_MembersInjector.injectApp(instance, app.get());
    TemporaryTrackDataProvider_MembersInjector.injectHikeSearchUriHandler(instance, hikeSearchUriHandler.get());
    TemporaryTrackDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionController.get());
    TemporaryTrackDataProvider_MembersInjector.injectMapStyleUtils(instance, mapStyleUtils.get());
    TemporaryTrackDataProvider_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutors.get());
    return instance;
  }

  /**
   * Static construction path that stores the five providers unchanged and resolves nothing.
   */
  public static TemporaryTrackDataProvider_Factory create(Provider<MapApplication> app,
      Provider<HikeSearchUriHandler> hikeSearchUriHandler,
      Provider<MapInteractionController> mapInteractionController,
      Provider<MapStyleUtils> mapStyleUtils, Provider<ThreadPoolExecutors> threadPoolExecutors) {
    return new TemporaryTrackDataProvider_Factory(app, hikeSearchUriHandler, mapInteractionController, mapStyleUtils, threadPoolExecutors);
  }

  /**
   * Object returned here lacks all five dependencies until injected.
   */
  public static TemporaryTrackDataProvider newInstance() {
    return new TemporaryTrackDataProvider();
  }
}
