/*
 * Fills the app field of a CleanWebViewDialog with a MapApplication taken from its provider.
 * injectMembers fetches a value and passes it to injectApp, which assigns instance.app directly.
 * Because of this direct assignment, the field must stay reachable from this package.
 */
package com.dalsatix.dialogs;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CleanWebViewDialog_MembersInjector implements MembersInjector<CleanWebViewDialog> {
  public final Provider<MapApplication> appProvider;

  public CleanWebViewDialog_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<CleanWebViewDialog> create(Provider<MapApplication> appProvider) {
    return new CleanWebViewDialog_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(CleanWebViewDialog instance) {
    // Provider.get runs on each injectMembers call rather than at construction, so the application
    // is looked up only when a dialog is injected.
    injectApp(instance, appProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.dialogs.CleanWebViewDialog.app")
  public static void injectApp(CleanWebViewDialog instance, MapApplication app) {
    instance.app = app;
  }
}
