/*
 * Gives a ContactSupportPreference its MapApplication reference, read from a Provider each time
 * injectMembers runs. The static injectApp performs the assignment and can be used on its own when
 * an application object is already at hand.
 */
package com.dalsatix.settings;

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
public final class ContactSupportPreference_MembersInjector implements MembersInjector<ContactSupportPreference> {
  public final Provider<MapApplication> appProvider;

  public ContactSupportPreference_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<ContactSupportPreference> create(Provider<MapApplication> appProvider) {
    return new ContactSupportPreference_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(ContactSupportPreference instance) {
    injectApp(instance, appProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.ContactSupportPreference.app")
  public static void injectApp(ContactSupportPreference instance, MapApplication app) {
    // A direct field write, so the app field cannot be private to its class; repeated calls
    // overwrite it.
    instance.app = app;
  }
}
