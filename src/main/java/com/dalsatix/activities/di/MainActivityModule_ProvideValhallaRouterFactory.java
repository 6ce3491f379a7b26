/*
 * Supplies a ValhallaRouter from MainActivityModule.provideValhallaRouter. get() hands the stored
 * module to the static method, which rejects a null result with a NullPointerException.
 */
package com.dalsatix.activities.di;

import com.mapzen.valhalla.ValhallaRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata, unlike the other MainActivityModule factories here, so no activity scope
 * is recorded for the router.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityModule_ProvideValhallaRouterFactory implements Factory<ValhallaRouter> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideValhallaRouterFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public ValhallaRouter get() {
    // Each call goes to the module, so whether callers share one router depends on the module
    // method.
    return provideValhallaRouter(module);
  }

  public static MainActivityModule_ProvideValhallaRouterFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideValhallaRouterFactory(module);
  }

  public static ValhallaRouter provideValhallaRouter(MainActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideValhallaRouter());
  }
}
