/*
 * Fills the injectable field app of an OverlayDetailsFragment. injectMembers takes a
 * MapApplication from the provider on each call and hands it to injectApp, which assigns the field
 * directly.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "SpellCheckingInspection",
    "RedundantSuppression"
})
public final class OverlayDetailsFragment_MembersInjector implements MembersInjector<OverlayDetailsFragment> {
  public final Provider<MapApplication> appProvider;

  public OverlayDetailsFragment_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<OverlayDetailsFragment> create(
      Provider<MapApplication> appProvider) {
    return new OverlayDetailsFragment_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(OverlayDetailsFragment instance) {
    injectApp(instance, appProvider.get());
  }

  // The annotation names the target field. Because the field is written directly, it must not be
  // private.
  @InjectedFieldSignature("com.dalsatix.activities.mapmenu.OverlayDetailsFragment.app")
  public static void injectApp(OverlayDetailsFragment instance, MapApplication app) {
    instance.app = app;
  }
}
