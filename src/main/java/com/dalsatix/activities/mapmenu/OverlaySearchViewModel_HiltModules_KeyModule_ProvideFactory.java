/*
 * Supplies the view model key string from KeyModule as a Dagger Factory, and create returns one
 * shared instance of this factory.
 */
package com.dalsatix.activities.mapmenu;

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
    "KotlinInternalInJava",
    "cast"
})
public final class OverlaySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OverlaySearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised on first use, so the shared instance is created lazily, and
    // JVM class initialisation runs that at most once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(OverlaySearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final OverlaySearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OverlaySearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
