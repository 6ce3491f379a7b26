/*
 * Supplies the SettingsController binding by resolving the application-qualified Context from
 * contextProvider and passing it to ApplicationModule.provideSettingsController. The metadata
 * records the Singleton scope and the ApplicationContext qualifier. The factory keeps only the
 * module and the provider, so every get() resolves the Context and calls the module method afresh.
 */
package com.dalsatix.di;

import android.content.Context;

import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideSettingsControllerFactory implements Factory<SettingsController> {
  public final ApplicationModule module;

  /**
   * Resolved on each get(), so the Context need not be available when the factory is created.
   */
  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSettingsControllerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsController get() {
    return provideSettingsController(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSettingsControllerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsControllerFactory(module, contextProvider);
  }

  public static SettingsController provideSettingsController(ApplicationModule instance,
      Context context) {
    // A null controller from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsController(context));
  }
}
