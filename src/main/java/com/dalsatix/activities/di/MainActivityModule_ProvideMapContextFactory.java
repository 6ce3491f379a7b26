/*
 * Supplies MapContext from MainActivityModule.provideMapContext, which takes no other inputs;
 * get() forwards the stored module to the static provide method.
 */
package com.dalsatix.activities.di;

import com.dalsatix.MapContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is only recorded here; each get() call goes to the module again.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityModule_ProvideMapContextFactory implements Factory<MapContext> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideMapContextFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MapContext get() {
    return provideMapContext(module);
  }

  public static MainActivityModule_ProvideMapContextFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideMapContextFactory(module);
  }

  public static MapContext provideMapContext(MainActivityModule module) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMapContext());
  }
}
