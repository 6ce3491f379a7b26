/*
 * Supplies the MapCamera binding by calling ApplicationModule.provideDefaultMapCamera on the
 * stored module. The binding is marked Singleton in its metadata, but this class does not cache,
 * so single-instance behavior has to come from outside this class.
 */
package com.dalsatix.di;

import com.dalsatix.mapbox.annotations.MapCamera;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideDefaultMapCameraFactory implements Factory<MapCamera> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideDefaultMapCameraFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MapCamera get() {
    return provideDefaultMapCamera(module);
  }

  public static ApplicationModule_ProvideDefaultMapCameraFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDefaultMapCameraFactory(module);
  }

  public static MapCamera provideDefaultMapCamera(ApplicationModule instance) {
    // checkNotNullFromProvides makes a null camera fail with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultMapCamera());
  }
}
