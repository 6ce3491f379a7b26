/*
 * Supplies the ServiceKey binding from ApplicationModule.provideKeys, which takes no arguments, so
 * the module is the only state. The Singleton scope in the metadata is not applied inside this
 * class, and get() reaches the module method each time.
 */
package com.dalsatix.di;

import com.dalsatix.ServiceKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideKeysFactory implements Factory<ServiceKey> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideKeysFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ServiceKey get() {
    return provideKeys(module);
  }

  public static ApplicationModule_ProvideKeysFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideKeysFactory(module);
  }

  public static ServiceKey provideKeys(ApplicationModule instance) {
    // A null key from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKeys());
  }
}
