/*
 * Supplies a ContactSupportPreferenceDialog with its AnalyticsController, the only field this
 * injector sets. The controller comes from a Provider given at construction or through create.
 * injectMembers fetches it again on each call and passes it to the static setter, which code can
 * also call to assign a controller directly.
 */
package com.dalsatix.settings;

import com.dalsatix.analytics.AnalyticsController;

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
public final class ContactSupportPreferenceDialog_MembersInjector implements MembersInjector<ContactSupportPreferenceDialog> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public ContactSupportPreferenceDialog_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<ContactSupportPreferenceDialog> create(
      Provider<AnalyticsController> analyticsControllerProvider) {
    return new ContactSupportPreferenceDialog_MembersInjector(analyticsControllerProvider);
  }

  @Override
  public void injectMembers(ContactSupportPreferenceDialog instance) {
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.ContactSupportPreferenceDialog.analyticsController")
  public static void injectAnalyticsController(ContactSupportPreferenceDialog instance,
      AnalyticsController analyticsController) {
    // Assigns the field directly with no null check, replacing any previous controller.
    instance.analyticsController = analyticsController;
  }
}
