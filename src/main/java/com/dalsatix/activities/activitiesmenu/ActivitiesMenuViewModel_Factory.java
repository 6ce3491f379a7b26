/*
 * Builds ActivitiesMenuViewModel instances for Dagger. get reads the current controller and
 * dispatcher from their providers and passes them to newInstance, which calls the view model
 * constructor. The qualifier metadata records that the dispatcher dependency is qualified with
 * IoDispatcher.
 */
package com.dalsatix.activities.activitiesmenu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
public final class ActivitiesMenuViewModel_Factory implements Factory<ActivitiesMenuViewModel> {
  public final Provider<ActivitiesController> controllerProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public ActivitiesMenuViewModel_Factory(Provider<ActivitiesController> controllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.controllerProvider = controllerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Creates a new view model on every call, with nothing cached here. Caching, if any, comes from
   * the ViewModel store that asks for it.
   */
  @Override
  public ActivitiesMenuViewModel get() {
    return newInstance(controllerProvider.get(), dispatcherProvider.get());
  }

  public static ActivitiesMenuViewModel_Factory create(
      Provider<ActivitiesController> controllerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ActivitiesMenuViewModel_Factory(controllerProvider, dispatcherProvider);
  }

  /**
   * Lets callers build the view model from explicit arguments and skip the providers entirely.
   */
  public static ActivitiesMenuViewModel newInstance(ActivitiesController controller,
      CoroutineDispatcher dispatcher) {
    return new ActivitiesMenuViewModel(controller, dispatcher);
  }
}
