/*
 * Provides the AmplitudeClient binding, recorded with Singleton scope. Unlike the coroutine scope
 * factories, it holds a specific ApplicationModule instance together with a provider of the
 * ApplicationContext-qualified Context. get() resolves the Context and calls the module's
 * provideAmplitudeClient through the static method, which rejects a null result.
 */
package com.dalsatix.di;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideAmplitudeClientFactory implements Factory<AmplitudeClient> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAmplitudeClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Each call resolves the context and calls the module again, because this class keeps no cached
  // client.
  @Override
  public AmplitudeClient get() {
    return provideAmplitudeClient(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAmplitudeClientFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAmplitudeClientFactory(module, contextProvider);
  }

  // Throws if the module returns null, so a provided client is never null.
  public static AmplitudeClient provideAmplitudeClient(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitudeClient(context));
  }
}
