/*
 * Builds the component for the car app service. Both the session and the service must be supplied,
 * in either order, before build(). build() checks each one and passes them to an
 * AppComponentContainer, together with the application and service parent components and a new
 * GaiaCarAppServiceModule. That container is returned as the CarAppServiceComponent.
 */
package com.dalsatix;

import com.dalsatix.services.carservice.GaiaCarAppService;
import com.dalsatix.services.carservice.GaiaCarAppSession;
import com.dalsatix.services.di.CarAppServiceComponent;
import com.dalsatix.services.di.CarAppServiceComponentBuilder;
import com.dalsatix.services.di.GaiaCarAppServiceModule;

import dagger.internal.Preconditions;

public final class CarAppServiceComponentBuilderImpl implements CarAppServiceComponentBuilder {
  public final ApplicationComponentImpl applicationComponent;

  public final ServiceComponentImpl serviceComponent;

  /**
   * Null until session() is called; build() checks this field before the service field.
   */
  public GaiaCarAppSession session;

  public GaiaCarAppService service;

  public CarAppServiceComponentBuilderImpl(ApplicationComponentImpl applicationComponent,
      ServiceComponentImpl serviceComponent) {
    this.applicationComponent = applicationComponent;
    this.serviceComponent = serviceComponent;
  }

  @Override
  public final CarAppServiceComponentBuilder session(GaiaCarAppSession session) {
    this.session = Preconditions.checkNotNull(session);
    return this;
  }

  @Override
  public final CarAppServiceComponentBuilder service(GaiaCarAppService service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public final CarAppServiceComponent build() {
    // The session is checked before the service, so when both are missing the error names
    // GaiaCarAppSession.
    Preconditions.checkBuilderRequirement(session, GaiaCarAppSession.class);
    Preconditions.checkBuilderRequirement(service, GaiaCarAppService.class);
    return new AppComponentContainer(applicationComponent, serviceComponent, new GaiaCarAppServiceModule(), session, service);
  }
}
