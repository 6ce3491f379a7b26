/*
 * Dagger factory for ResultSearchProvider: create returns one shared stateless factory, and each
 * get call builds a new provider through newInstance, so keeping a single instance is left to the
 * component's scoping.
 */
package com.dalsatix.search;

import dagger.internal.Factory;

public final class ResultSearchProvider_Factory implements Factory<ResultSearchProvider> {
  private static final ResultSearchProvider_Factory INSTANCE = new ResultSearchProvider_Factory();

  public static ResultSearchProvider_Factory create() {
    return INSTANCE;
  }

  public static ResultSearchProvider newInstance() {
    return new ResultSearchProvider();
  }

  @Override
  public ResultSearchProvider get() {
    return newInstance();
  }
}
