/*
 * Builds the named GlobalStyleManager for the retained-activity scope and feeds the module a
 * Context. get() resolves the Context from contextProvider at call time and passes it, with the
 * stored module, to the static helper. That helper throws if the module yields null. Because the
 * helper is static, callers that already hold a Context and a module can build the manager without
 * a factory instance.
 */
package com.dalsatix.activities.di;

import android.content.Context;

import com.dalsatix.mapbox.annotations.GlobalStyleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetainedActivityModule_ProvideDetailsGlobalStyleManagerFactory implements Factory<GlobalStyleManager> {
  public final RetainedActivityModule module;

  public final Provider<Context> contextProvider;

  public RetainedActivityModule_ProvideDetailsGlobalStyleManagerFactory(
      RetainedActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalStyleManager get() {
    // The Context is not captured at construction, only requested here, so creating the factory
    // never forces the Context binding to resolve.
    return provideDetailsGlobalStyleManager(module, contextProvider.get());
  }

  public static RetainedActivityModule_ProvideDetailsGlobalStyleManagerFactory create(
      RetainedActivityModule module, Provider<Context> contextProvider) {
    return new RetainedActivityModule_ProvideDetailsGlobalStyleManagerFactory(module, contextProvider);
  }

  public static GlobalStyleManager provideDetailsGlobalStyleManager(RetainedActivityModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsGlobalStyleManager(context));
  }
}
