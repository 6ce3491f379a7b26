/*
 * Supplies a named CustomAnnotationPlugin from RetainedActivityModule for the retained-activity
 * scope recorded in its metadata. get() takes no dependencies and forwards straight to the static
 * helper. That helper calls the module's no-argument method and throws if it returns null.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;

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
public final class RetainedActivityModule_ProvideDetailsAnnotationPluginFactory implements Factory<CustomAnnotationPlugin> {
  public final RetainedActivityModule module;

  public RetainedActivityModule_ProvideDetailsAnnotationPluginFactory(
      RetainedActivityModule module) {
    this.module = module;
  }

  @Override
  public CustomAnnotationPlugin get() {
    // Each call runs the module method again, because this class holds only the module reference
    // and keeps no plugin instance.
    return provideDetailsAnnotationPlugin(module);
  }

  public static RetainedActivityModule_ProvideDetailsAnnotationPluginFactory create(
      RetainedActivityModule module) {
    return new RetainedActivityModule_ProvideDetailsAnnotationPluginFactory(module);
  }

  public static CustomAnnotationPlugin provideDetailsAnnotationPlugin(
      RetainedActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsAnnotationPlugin());
  }
}
