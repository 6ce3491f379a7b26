/*
 * Exposes the module's named CustomGesturePlugin through the Factory interface so the injection
 * graph can request it. get() forwards the stored module to the static helper. The helper's null
 * check turns a null plugin from the module into an exception rather than an injected null.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.annotations.CustomGesturePlugin;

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
public final class RetainedActivityModule_ProvideDetailsGesturesPluginFactory implements Factory<CustomGesturePlugin> {
  public final RetainedActivityModule module;

  public RetainedActivityModule_ProvideDetailsGesturesPluginFactory(RetainedActivityModule module) {
    this.module = module;
  }

  @Override
  public CustomGesturePlugin get() {
    // The factory itself keeps no instance, so each call yields whatever the module method returns
    // on that call.
    return provideDetailsGesturesPlugin(module);
  }

  public static RetainedActivityModule_ProvideDetailsGesturesPluginFactory create(
      RetainedActivityModule module) {
    return new RetainedActivityModule_ProvideDetailsGesturesPluginFactory(module);
  }

  public static CustomGesturePlugin provideDetailsGesturesPlugin(RetainedActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsGesturesPlugin());
  }
}
