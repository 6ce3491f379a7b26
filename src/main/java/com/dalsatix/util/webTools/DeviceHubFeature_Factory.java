/*
 * Builds DeviceHubFeature instances for the dependency graph by passing the ExperimentController
 * from its single provider to the DeviceHubFeature constructor. Each call to get builds a new
 * instance, and the factory itself holds no instance.
 */
package com.dalsatix.util.webTools;

import com.dalsatix.experimentation.ExperimentController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceHubFeature_Factory implements Factory<DeviceHubFeature> {
  public final Provider<ExperimentController> controllerProvider;

  public DeviceHubFeature_Factory(Provider<ExperimentController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public DeviceHubFeature get() {
    // The controller is resolved on every call, not when the factory is created.
    return newInstance(controllerProvider.get());
  }

  public static DeviceHubFeature_Factory create(Provider<ExperimentController> controllerProvider) {
    return new DeviceHubFeature_Factory(controllerProvider);
  }

  public static DeviceHubFeature newInstance(ExperimentController controller) {
    return new DeviceHubFeature(controller);
  }
}
