/*
 * Builds SaveToFileViewModel objects for Dagger from the application and one coroutine dispatcher.
 * get() resolves both providers and calls newInstance, which runs the view model's constructor;
 * create() is the static way a component builds this factory.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveToFileViewModel_Factory implements Factory<SaveToFileViewModel> {
  public final Provider<MapApplication> applicationProvider;

  // Supplies the IO dispatcher that the view model receives as its dispatcher argument.
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveToFileViewModel_Factory(Provider<MapApplication> applicationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveToFileViewModel get() {
    // Creates a new view model on every call; keeping one view model per screen is handled outside
    // this factory.
    return newInstance(applicationProvider.get(), dispatcherProvider.get());
  }

  public static SaveToFileViewModel_Factory create(
      Provider<MapApplication> applicationProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveToFileViewModel_Factory(applicationProvider, dispatcherProvider);
  }

  public static SaveToFileViewModel newInstance(MapApplication application,
      CoroutineDispatcher dispatcher) {
    return new SaveToFileViewModel(application, dispatcher);
  }
}
