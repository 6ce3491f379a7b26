/*
 * Wraps KeyModule.provide() from SaveAndDownloadViewModel_HiltModules as a Dagger Factory of
 * String, so the SaveAndDownloadViewModel key enters Hilt's view model key set. A single factory
 * instance is shared through a nested holder class.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveAndDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Routes through the static provide() so every path applies the same null check.
    return provide();
  }

  public static SaveAndDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Reading INSTANCE triggers the holder's class initialisation on first use. Later calls get
    // the same object.
    return SaveAndDownloadFactoryHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result. The module returns a string literal, so
    // that never happens here.
    return Preconditions.checkNotNullFromProvides(SaveAndDownloadViewModel_HiltModules.KeyModule.provide());
  }

  // Initialization-on-demand holder: the JVM runs class initialisation once and under its own
  // lock. INSTANCE is therefore created lazily, exactly once, without explicit synchronisation.
  private static final class SaveAndDownloadFactoryHolder {
    static final SaveAndDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveAndDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
