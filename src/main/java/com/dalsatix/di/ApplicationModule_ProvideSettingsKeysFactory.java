/*
 * Supplies the SettingsKeys binding. get() pulls the application-qualified Context from
 * contextProvider and passes it, with the module, to ApplicationModule.provideSettingsKeys. The
 * Singleton scope and ApplicationContext qualifier are recorded only in the metadata. No value is
 * cached in this class, so repeated get() calls reach the module method each time.
 */
package com.dalsatix.di;

import android.content.Context;

import com.dalsatix.settings.SettingsKeys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideSettingsKeysFactory implements Factory<SettingsKeys> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSettingsKeysFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsKeys get() {
    return provideSettingsKeys(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSettingsKeysFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSettingsKeysFactory(module, contextProvider);
  }

  public static SettingsKeys provideSettingsKeys(ApplicationModule instance, Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsKeys(context));
  }
}
