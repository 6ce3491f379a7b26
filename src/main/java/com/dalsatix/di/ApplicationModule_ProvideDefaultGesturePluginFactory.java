/*
 * Supplies the CustomGesturePlugin binding through ApplicationModule.provideDefaultGesturePlugin,
 * with the module as its only input. Although the metadata marks the binding Singleton, get()
 * calls the module method on every invocation, since no result is kept in this class.
 */
package com.dalsatix.di;

import com.dalsatix.mapbox.annotations.CustomGesturePlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideDefaultGesturePluginFactory implements Factory<CustomGesturePlugin> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideDefaultGesturePluginFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CustomGesturePlugin get() {
    return provideDefaultGesturePlugin(module);
  }

  public static ApplicationModule_ProvideDefaultGesturePluginFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDefaultGesturePluginFactory(module);
  }

  /**
   * The static form lets callers use the module method without a factory instance; a null result
   * throws NullPointerException.
   */
  public static CustomGesturePlugin provideDefaultGesturePlugin(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultGesturePlugin());
  }
}
