/*
 * Hands the dependency graph an Appboy client by calling the module's provider method with an
 * Application taken from the injected provider. The result must not be null. get() keeps no
 * instance of its own and asks the module again on every call, so sharing one client relies on the
 * enclosing component honoring the singleton scope declared on this class.
 */
package com.dalsatix.di;

import android.app.Application;

import com.appboy.Appboy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationModule_ProvideBrazeClientFactory implements Factory<Appboy> {
  public final ApplicationModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideBrazeClientFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Appboy get() {
    return provideBrazeClient(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideBrazeClientFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideBrazeClientFactory(module, applicationProvider);
  }

  public static Appboy provideBrazeClient(ApplicationModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing client fails here at injection time instead of later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeClient(application));
  }
}
