/*
 * Supplies the CustomAnnotationPlugin binding by delegating to
 * ApplicationModule.provideDefaultAnnotationPlugin, which needs no other dependencies. The binding
 * carries the Singleton scope in its metadata, yet this class stores no result, so any reuse of
 * one plugin across injections has to come from outside this class. get() and the static helper
 * both lead to the same null-checked call.
 */
package com.dalsatix.di;

import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideDefaultAnnotationPluginFactory implements Factory<CustomAnnotationPlugin> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideDefaultAnnotationPluginFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CustomAnnotationPlugin get() {
    return provideDefaultAnnotationPlugin(module);
  }

  public static ApplicationModule_ProvideDefaultAnnotationPluginFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDefaultAnnotationPluginFactory(module);
  }

  public static CustomAnnotationPlugin provideDefaultAnnotationPlugin(ApplicationModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultAnnotationPlugin());
  }
}
