/*
 * Dagger factory that builds a StrictModeManager from a ThreadPoolExecutors supplied by a
 * provider.
 */
package com.dalsatix.tools;

import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StrictModeManager_Factory implements Factory<StrictModeManager> {
  public final Provider<ThreadPoolExecutors> executorsProvider;

  public StrictModeManager_Factory(Provider<ThreadPoolExecutors> executorsProvider) {
    this.executorsProvider = executorsProvider;
  }

  @Override
  public StrictModeManager get() {
    // The provider is asked on each get, so the executors passed in are whatever it returns at
    // that time; no StrictModeManager is cached here.
    return newInstance(executorsProvider.get());
  }

  public static StrictModeManager_Factory create(
      Provider<ThreadPoolExecutors> executorsProvider) {
    return new StrictModeManager_Factory(executorsProvider);
  }

  public static StrictModeManager newInstance(ThreadPoolExecutors executors) {
    return new StrictModeManager(executors);
  }
}
