/*
 * Creates EndeavorSelectionFragment instances for Dagger. get() calls the no-argument constructor,
 * then sets the single app field through EndeavorSelectionFragment_MembersInjector. Each call
 * yields a new fragment.
 */
package com.dalsatix.saveObjectFragments;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndeavorSelectionFragment_Factory implements Factory<EndeavorSelectionFragment> {
  public final Provider<MapApplication> appProvider;

  public EndeavorSelectionFragment_Factory(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * The app provider is resolved on each get() call. If it throws, no fragment is returned.
   */
  @Override
  public EndeavorSelectionFragment get() {
    EndeavorSelectionFragment instance = newInstance();
    EndeavorSelectionFragment_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static EndeavorSelectionFragment_Factory create(Provider<MapApplication> appProvider) {
    return new EndeavorSelectionFragment_Factory(appProvider);
  }

  public static EndeavorSelectionFragment newInstance() {
    return new EndeavorSelectionFragment();
  }
}
