/*
 * Sets the single injectable app field of an existing EndeavorSelectionFragment from a stored
 * Dagger Provider. injectMembers resolves the provider and passes the value to the static
 * injectApp. The factory also calls injectApp when it builds a fragment.
 */
package com.dalsatix.saveObjectFragments;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EndeavorSelectionFragment_MembersInjector implements MembersInjector<EndeavorSelectionFragment> {
  public final Provider<MapApplication> appProvider;

  public EndeavorSelectionFragment_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<EndeavorSelectionFragment> create(
      Provider<MapApplication> appProvider) {
    return new EndeavorSelectionFragment_MembersInjector(appProvider);
  }

  /**
   * The provider is asked again on every call, so reinjecting replaces app with whatever it
   * returns then.
   */
  @Override
  public void injectMembers(EndeavorSelectionFragment instance) {
    injectApp(instance, appProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.EndeavorSelectionFragment.app")
  public static void injectApp(EndeavorSelectionFragment instance, MapApplication app) {
    instance.app = app;
  }
}
