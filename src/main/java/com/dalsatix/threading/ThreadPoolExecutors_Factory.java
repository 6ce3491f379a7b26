/*
 * Dagger factory for ThreadPoolExecutors that needs no dependencies, so one shared factory
 * instance serves every caller.
 */
package com.dalsatix.threading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ThreadPoolExecutors_Factory implements Factory<ThreadPoolExecutors> {
  @Override
  public ThreadPoolExecutors get() {
    // Builds a new ThreadPoolExecutors on every call; this class caches nothing itself.
    return newInstance();
  }

  public static ThreadPoolExecutors_Factory create() {
    return ThreadPoolExecutorsFactoryHolder.INSTANCE;
  }

  public static ThreadPoolExecutors newInstance() {
    return new ThreadPoolExecutors();
  }

  /**
   * The holder class defers creating the shared factory until create first touches it, with class
   * initialization making that thread-safe.
   */
  private static final class ThreadPoolExecutorsFactoryHolder {
    static final ThreadPoolExecutors_Factory INSTANCE = new ThreadPoolExecutors_Factory();
  }
}
