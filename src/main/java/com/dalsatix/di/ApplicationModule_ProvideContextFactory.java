/*
 * Supplies a Context binding by passing the Context from contextProvider through
 * ApplicationModule.provideContext. The annotation names the Hilt ApplicationContext qualifier as
 * used by this binding. Each get() asks the provider first and then calls the static helper, so
 * the module method runs once per call.
 */
package com.dalsatix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideContextFactory(module, contextProvider);
  }

  public static Context provideContext(ApplicationModule instance, Context context) {
    // A null from the module method surfaces here as a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(context));
  }
}
