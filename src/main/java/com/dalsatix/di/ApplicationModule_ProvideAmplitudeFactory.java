/*
 * Supplies an Amplitude instance by resolving the application Context from its provider and
 * passing it to ApplicationModule.provideAmplitude. get keeps no instance, so each call resolves
 * the Context and calls the module again. The singleton scope metadata describes the binding, not
 * caching done here. The two create overloads build the same factory from either provider type.
 */
package com.dalsatix.di;

import android.content.Context;

import com.amplitude.android.Amplitude;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideAmplitudeFactory implements Factory<Amplitude> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAmplitudeFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Amplitude get() {
    return provideAmplitude(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAmplitudeFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAmplitudeFactory(module, contextProvider);
  }

  public static ApplicationModule_ProvideAmplitudeFactory create(ApplicationModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts a javax.inject Provider into Dagger's Provider type so the single constructor can
    // take it.
    return new ApplicationModule_ProvideAmplitudeFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static Amplitude provideAmplitude(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, because a provides method
    // must not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitude(context));
  }
}
