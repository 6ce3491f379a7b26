/*
 * Supplies AppAuthServiceConfigurationLoader objects whose only dependency is the
 * CoroutineDispatcher bound with the IoDispatcher qualifier. get resolves the dispatcher provider
 * and passes the value to newInstance, which runs the constructor.
 */
package com.dalsatix.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata is empty, so no scope applies here. Each get call yields a separate loader
 * with whatever dispatcher the provider returns at that moment.
 */
@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
public final class AppAuthServiceConfigurationLoader_Factory implements Factory<AppAuthServiceConfigurationLoader> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AppAuthServiceConfigurationLoader_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AppAuthServiceConfigurationLoader get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static AppAuthServiceConfigurationLoader_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AppAuthServiceConfigurationLoader_Factory(ioDispatcherProvider);
  }

  public static AppAuthServiceConfigurationLoader newInstance(CoroutineDispatcher ioDispatcher) {
    return new AppAuthServiceConfigurationLoader(ioDispatcher);
  }
}
