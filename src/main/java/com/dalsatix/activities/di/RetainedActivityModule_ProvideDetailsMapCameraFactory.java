/*
 * Wraps the module's no-argument provideDetailsMapCamera method as a Factory for a named MapCamera
 * in the retained-activity scope. get() delegates to the static helper. The helper adds only a
 * null check, which throws when the module returns null.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.annotations.MapCamera;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetainedActivityModule_ProvideDetailsMapCameraFactory implements Factory<MapCamera> {
  public final RetainedActivityModule module;

  public RetainedActivityModule_ProvideDetailsMapCameraFactory(RetainedActivityModule module) {
    this.module = module;
  }

  @Override
  public MapCamera get() {
    // With no cache in this class, each call produces whatever a fresh call to the module returns.
    return provideDetailsMapCamera(module);
  }

  public static RetainedActivityModule_ProvideDetailsMapCameraFactory create(
      RetainedActivityModule module) {
    return new RetainedActivityModule_ProvideDetailsMapCameraFactory(module);
  }

  public static MapCamera provideDetailsMapCamera(RetainedActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsMapCamera());
  }
}
