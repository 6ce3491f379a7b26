/*
 * Fills the carAppServiceComponentBuilder field of an existing GaiaCarAppService. The builder
 * provider is stored at construction, and each injectMembers call asks it for a builder and writes
 * it through the static setter.
 */
package com.dalsatix.services.carservice;

import com.dalsatix.services.di.CarAppServiceComponentBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GaiaCarAppService_MembersInjector implements MembersInjector<GaiaCarAppService> {
  public final Provider<CarAppServiceComponentBuilder> carAppServiceComponentBuilderProvider;

  public GaiaCarAppService_MembersInjector(
      Provider<CarAppServiceComponentBuilder> carAppServiceComponentBuilderProvider) {
    this.carAppServiceComponentBuilderProvider = carAppServiceComponentBuilderProvider;
  }

  public static MembersInjector<GaiaCarAppService> create(
      Provider<CarAppServiceComponentBuilder> carAppServiceComponentBuilderProvider) {
    return new GaiaCarAppService_MembersInjector(carAppServiceComponentBuilderProvider);
  }

  @Override
  public void injectMembers(GaiaCarAppService instance) {
    // The builder is fetched at injection time, not at construction, so each injected service gets
    // whatever the provider returns at that moment.
    injectCarAppServiceComponentBuilder(instance, carAppServiceComponentBuilderProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.GaiaCarAppService.carAppServiceComponentBuilder")
  public static void injectCarAppServiceComponentBuilder(GaiaCarAppService instance,
      CarAppServiceComponentBuilder carAppServiceComponentBuilder) {
    // Plain field write, so the target field must be visible to this package, and a later call
    // overwrites the earlier value.
    instance.carAppServiceComponentBuilder = carAppServiceComponentBuilder;
  }
}
