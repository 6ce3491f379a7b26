/*
 * Collects a non-null Service through service(), then build() checks it was supplied and creates a
 * ServiceComponentImpl from the application component alone.
 */
package com.dalsatix;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
  public final ApplicationComponentImpl applicationComponent;

  public Service service;

  public ServiceComponentBuilderImpl(ApplicationComponentImpl applicationComponentImpl) {
    this.applicationComponent = applicationComponentImpl;
  }

  @Override
  public ServiceComponent build() {
    // Throws IllegalStateException if service() was never called; the stored service is only
    // checked, not passed on.
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceComponentImpl(applicationComponent);
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }
}
