/*
 * Creates ContactSupportViewModel instances for the dependency graph. The view model is built
 * through its no-argument constructor and then receives six dependencies by field assignment: the
 * account, subscription and settings controllers, the application, PhotoImportUtil and an IO
 * dispatcher. The assignment goes through the static setters of
 * ContactSupportViewModel_MembersInjector, so none of these are available to the constructor
 * itself. Each get call produces a new object and queries each provider once.
 */
package com.dalsatix.settings;

import com.dalsatix.MapApplication;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.PhotoImportUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactSupportViewModel_Factory implements Factory<ContactSupportViewModel> {
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<PhotoImportUtil> photoImportUtilProvider;

  // Holds the IO dispatcher. The matching setter in ContactSupportViewModel_MembersInjector
  // carries the IoDispatcher qualifier, though this field is typed only as CoroutineDispatcher.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ContactSupportViewModel_Factory(Provider<AccountController> accountControllerProvider,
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

  @Override
  public ContactSupportViewModel get() {
    // Construction comes first and injection second, so code in the constructor or in field
    // initializers that touched these fields would find them unset.
    ContactSupportViewModel instance = newInstance();
    // The order here matches the injector's injectMembers, so both creation paths set the fields
    // in the same sequence.
    ContactSupportViewModel_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
    ContactSupportViewModel_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    ContactSupportViewModel_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    ContactSupportViewModel_MembersInjector.injectApp(instance, appProvider.get());
    ContactSupportViewModel_MembersInjector.injectPhotoImportUtil(instance, photoImportUtilProvider.get());
    ContactSupportViewModel_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
    return instance;
  }

  public static ContactSupportViewModel_Factory create(
      Provider<AccountController> accountControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> appProvider, Provider<PhotoImportUtil> photoImportUtilProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ContactSupportViewModel_Factory(accountControllerProvider, subscriptionControllerProvider, settingsControllerProvider, appProvider, photoImportUtilProvider, ioDispatcherProvider);
  }

  // Public so callers can build a bare view model and inject it themselves; the result has none of
  // the six fields set.
  public static ContactSupportViewModel newInstance() {
    return new ContactSupportViewModel();
  }
}
