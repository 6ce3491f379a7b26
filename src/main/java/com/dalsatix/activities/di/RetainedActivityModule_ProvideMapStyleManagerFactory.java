/*
 * Assembles a MapStyleManager from seven dependencies through RetainedActivityModule's provide
 * method, for the retained-activity scope noted in its metadata. The constructor and create() only
 * store the module and one Provider per dependency, so nothing is resolved until get() runs. get()
 * pulls each dependency from its provider in the order of the module method's parameters. It hands
 * them to the static helper, which calls the module and throws if the result is null.
 */
package com.dalsatix.activities.di;

import android.content.Context;

import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.DeviceUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The recorded ApplicationContext and AppIoCoroutineScope qualifiers mark which bindings the
 * Context and CoroutineScope inputs must come from, so an unqualified binding of either type would
 * not satisfy them.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.dalsatix.di.AppIoCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetainedActivityModule_ProvideMapStyleManagerFactory implements Factory<MapStyleManager> {
  public final RetainedActivityModule module;

  public final Provider<Context> contextProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  // The eight parameters must keep the same order as in create(), because create() passes them
  // positionally and several share the Provider shape.
  public RetainedActivityModule_ProvideMapStyleManagerFactory(RetainedActivityModule module,
      Provider<Context> contextProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MapStyleManager get() {
    // Java evaluates the arguments left to right, so the providers are asked in this fixed order.
    // A provider that throws stops the later ones from being resolved, and no manager is built.
    return provideMapStyleManager(module, contextProvider.get(), deviceUtilsProvider.get(), mapStyleControllerProvider.get(), mapSourceControllerProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), coroutineScopeProvider.get());
  }

  public static RetainedActivityModule_ProvideMapStyleManagerFactory create(
      RetainedActivityModule module, Provider<Context> contextProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RetainedActivityModule_ProvideMapStyleManagerFactory(module, contextProvider, deviceUtilsProvider, mapStyleControllerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, coroutineScopeProvider);
  }

  // Being static, this path also works with instances that are already resolved; it adds nothing
  // beyond the null check around the module call.
  public static MapStyleManager provideMapStyleManager(RetainedActivityModule instance,
      Context context, DeviceUtils deviceUtils, MapStyleController mapStyleController,
      MapSourceController mapSourceController, SettingsController settingsController,
      SettingsKeys settingsKeys, CoroutineScope coroutineScope) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // consumers never receive a null MapStyleManager.
    return Preconditions.checkNotNullFromProvides(instance.provideMapStyleManager(context, deviceUtils, mapStyleController, mapSourceController, settingsController, settingsKeys, coroutineScope));
  }
}
