/*
 * A Dagger members injector for SaveToFileViewModel. It holds one provider and, when injectMembers
 * runs, assigns the value that provider returns to the app field.
 */
package com.dalsatix.activities;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveToFileViewModel_MembersInjector implements MembersInjector<SaveToFileViewModel> {
  public final Provider<MapApplication> appProvider;

  public SaveToFileViewModel_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<SaveToFileViewModel> create(Provider<MapApplication> appProvider) {
    return new SaveToFileViewModel_MembersInjector(appProvider);
  }

  // The provider is called only here, at injection time, and not when the injector is built.
  @Override
  public void injectMembers(SaveToFileViewModel instance) {
    injectApp(instance, appProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.SaveToFileViewModel.app")
  public static void injectApp(SaveToFileViewModel instance, MapApplication app) {
    // Assigns the field directly, so app must not be private.
    instance.app = app;
  }
}
