/*
 * Fills the nine dependency fields of a PreferenceHelpFragment from javax.inject Provider objects,
 * following the MembersInjector contract. Providers are stored at construction, and nothing is
 * resolved until injectMembers pulls one value from each and writes it into the matching fragment
 * field. The static per-field methods do the writes and can also be used on their own to set a
 * single field. No field here carries a qualifier.
 */
package com.dalsatix.settings;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.RemoteConfigValues;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * QualifierMetadata is empty because each of the nine injected types is resolved by type alone.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferenceHelpFragment_MembersInjector implements MembersInjector<PreferenceHelpFragment> {
  // The field holds a provider rather than the MapApplication itself, so lookup waits until
  // injectMembers. Whether get returns a shared object depends on the binding, not on this class.
  public final Provider<MapApplication> appProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<AccountController> accountControllerProvider;

  // The constructor stores references without checks, so a null provider fails only later, at its
  // get call in injectMembers. All nine parameter types differ, so a misordered call is rejected
  // at compile time.
  public PreferenceHelpFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<AccountController> accountControllerProvider) {
    this.appProvider = appProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.accountControllerProvider = accountControllerProvider;
  }

  // Forwards its arguments unchanged to the constructor and returns the instance typed as the
  // MembersInjector interface.
  public static MembersInjector<PreferenceHelpFragment> create(
      Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<AccountController> accountControllerProvider) {
    return new PreferenceHelpFragment_MembersInjector(appProvider, subscriptionControllerProvider, threadPoolExecutorsProvider, fileUtilProvider, analyticsControllerProvider, settingsControllerProvider, settingsKeysProvider, remoteConfigValuesProvider, accountControllerProvider);
  }

  // Fields are written in the listed order, each get call immediately before its own assignment. A
  // failure partway leaves a partly filled fragment; for instance, if fileUtilProvider.get throws,
  // only app, subscriptionController and threadPoolExecutors are set. A second call overwrites all
  // nine fields.
  @Override
  public void injectMembers(PreferenceHelpFragment instance) {
    injectApp(instance, appProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
  }

  // Assigns the field directly, so PreferenceHelpFragment.app must be non-private and in this
  // package. The InjectedFieldSignature string records the exact field targeted.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceHelpFragment.app")
  public static void injectApp(PreferenceHelpFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceHelpFragment.subscriptionController")
  public static void injectSubscriptionController(PreferenceHelpFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceHelpFragment.threadPoolExecutors")
  public static void injectThreadPoolExecutors(PreferenceHelpFragment instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceHelpFragment.fileUtil")
  public static void injectFileUtil(PreferenceHelpFragment instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceHelpFragment.analyticsController")
  public static void injectAnalyticsController(PreferenceHelpFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceHelpFragment.settingsController")
  public static void injectSettingsController(PreferenceHelpFragment instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceHelpFragment.settingsKeys")
  public static void injectSettingsKeys(PreferenceHelpFragment instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.settings.PreferenceHelpFragment.remoteConfigValues")
  public static void injectRemoteConfigValues(PreferenceHelpFragment instance,
      RemoteConfigValues remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  // Runs last in injectMembers, so accountController is set only when every earlier provider call
  // succeeded.
  @InjectedFieldSignature("com.dalsatix.settings.PreferenceHelpFragment.accountController")
  public static void injectAccountController(PreferenceHelpFragment instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }
}
