/*
 * Fills the six injected fields of an already built ContactSupportViewModel: the account,
 * subscription and settings controllers, the MapApplication, a PhotoImportUtil and a
 * CoroutineDispatcher. Each dependency has its own Provider, and injectMembers reads them in a
 * fixed order and passes each result to a static setter. ContactSupportViewModel_Factory calls
 * these same setters directly right after construction instead of going through injectMembers, so
 * both creation paths share the setters. Only the dispatcher is qualified, by IoDispatcher.
 */
package com.dalsatix.settings;

import com.dalsatix.MapApplication;
import com.dalsatix.di.IoDispatcher;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.PhotoImportUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata("com.dalsatix.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactSupportViewModel_MembersInjector implements MembersInjector<ContactSupportViewModel> {
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<PhotoImportUtil> photoImportUtilProvider;

  // This is typed only as CoroutineDispatcher. The IoDispatcher qualifier on injectIoDispatcher
  // and in QualifierMetadata ties it to the IO binding, so the compiler would not catch a
  // different dispatcher provider passed here.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ContactSupportViewModel_MembersInjector(
      Provider<AccountController> accountControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider, Provider<PhotoImportUtil> photoImportUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.appProvider = appProvider;
    this.photoImportUtilProvider = photoImportUtilProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // The arguments follow the same order as the constructor and as
  // ContactSupportViewModel_Factory.create. All six provider types differ, so two swapped
  // arguments would fail to compile.
  public static MembersInjector<ContactSupportViewModel> create(
      Provider<AccountController> accountControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider, Provider<PhotoImportUtil> photoImportUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ContactSupportViewModel_MembersInjector(accountControllerProvider, subscriptionControllerProvider, settingsControllerProvider, appProvider, photoImportUtilProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(ContactSupportViewModel instance) {
    // Each call reads every provider once, in field order. If a provider throws, the fields
    // assigned before it stay set and the rest keep their previous values.
    injectAccountController(instance, accountControllerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectApp(instance, appProvider.get());
    injectPhotoImportUtil(instance, photoImportUtilProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.settings.ContactSupportViewModel.accountController")
  public static void injectAccountController(ContactSupportViewModel instance,
      AccountController accountController) {
    // Every setter writes its field directly with no null check and overwrites any prior value, so
    // the fields must be visible from this package.
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.ContactSupportViewModel.subscriptionController")
  public static void injectSubscriptionController(ContactSupportViewModel instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.ContactSupportViewModel.settingsController")
  public static void injectSettingsController(ContactSupportViewModel instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.settings.ContactSupportViewModel.app")
  public static void injectApp(ContactSupportViewModel instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.settings.ContactSupportViewModel.photoImportUtil")
  public static void injectPhotoImportUtil(ContactSupportViewModel instance,
      PhotoImportUtil photoImportUtil) {
    instance.photoImportUtil = photoImportUtil;
  }

  @IoDispatcher
  @InjectedFieldSignature("com.dalsatix.settings.ContactSupportViewModel.ioDispatcher")
  public static void injectIoDispatcher(ContactSupportViewModel instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
