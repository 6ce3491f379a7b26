/*
 * Supplies CleanWebViewViewModel instances for dependency injection. The view model takes no
 * constructor arguments, so get and newInstance simply construct one, and create returns a single
 * lazily built factory.
 */
package com.dalsatix.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CleanWebViewViewModel_Factory implements Factory<CleanWebViewViewModel> {
  @Override
  public CleanWebViewViewModel get() {
    return newInstance();
  }

  public static CleanWebViewViewModel_Factory create() {
    return CleanWebViewViewModelInstanceHolder.INSTANCE;
  }

  public static CleanWebViewViewModel newInstance() {
    return new CleanWebViewViewModel();
  }

  /**
   * The holder class delays creating the factory until create first touches it, and class
   * initialisation makes that creation thread-safe.
   */
  private static final class CleanWebViewViewModelInstanceHolder {
    static final CleanWebViewViewModel_Factory INSTANCE = new CleanWebViewViewModel_Factory();
  }
}
