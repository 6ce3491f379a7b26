/*
 * Fills the injectable fields of an AbstractBaseSavedList after it has been constructed. Eight
 * providers are captured once, through the constructor or create. Every injectMembers call then
 * asks each provider for a value and hands it to a matching static setter. The order is settings
 * controller, settings keys, HTTP utilities, cloud controller, account controller, IO scope, IO
 * dispatcher, main dispatcher. The static setters are public so that subclass injectors, such as
 * the one for FolderSavedList, can fill the inherited fields without an instance of this class.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.IoDispatcher;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.locations.MapItem;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Generic over the item type, so one injector body serves every AbstractBaseSavedList<T>. The
 * qualifier list records that the scope and the two dispatchers are told apart by qualifier
 * annotation rather than by type.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.IoDispatcher",
    "com.dalsatix.di.MainDispatcher"
})
public final class AbstractBaseSavedList_MembersInjector<T extends MapItem> implements MembersInjector<AbstractBaseSavedList<T>> {
  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  // Both dispatcher providers have the type Provider<CoroutineDispatcher>, so the compiler cannot
  // catch them being passed in swapped order. Only argument position keeps IO work and main-thread
  // work apart.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  // Only stores the providers; none is asked for a value until injectMembers runs.
  public AbstractBaseSavedList_MembersInjector(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  // Static generic entry point so the caller fixes T at the call site; it behaves exactly like the
  // constructor.
  public static <T extends MapItem> MembersInjector<AbstractBaseSavedList<T>> create(
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new AbstractBaseSavedList_MembersInjector<T>(settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, gaiaCloudControllerProvider, accountControllerProvider, ioCoroutineScopeProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  // Each call asks every provider for a value again, so whether the instance gets a shared or a
  // fresh object depends on that provider's binding. Assignment is sequential with no null check.
  // If a provider throws, the fields before it are already set and the later ones stay untouched.
  @Override
  public void injectMembers(AbstractBaseSavedList<T> instance) {
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  // Writes straight into the field named by the signature string, so that field must stay
  // non-private and reachable from this package.
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.AbstractBaseSavedList.settingsController")
  public static <T extends MapItem> void injectSettingsController(
      AbstractBaseSavedList<T> instance, SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.AbstractBaseSavedList.settingsKeys")
  public static <T extends MapItem> void injectSettingsKeys(AbstractBaseSavedList<T> instance,
      SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.AbstractBaseSavedList.httpUtils")
  public static <T extends MapItem> void injectHttpUtils(AbstractBaseSavedList<T> instance,
      HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.AbstractBaseSavedList.gaiaCloudController")
  public static <T extends MapItem> void injectGaiaCloudController(AbstractBaseSavedList<T> instance,
      GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.AbstractBaseSavedList.accountController")
  public static <T extends MapItem> void injectAccountController(AbstractBaseSavedList<T> instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  // The qualifier on this setter marks which CoroutineScope binding belongs in the field; an
  // unqualified CoroutineScope would be a different binding.
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.AbstractBaseSavedList.ioCoroutineScope")
  @ActivityIoCoroutineScope
  public static <T extends MapItem> void injectIoCoroutineScope(AbstractBaseSavedList<T> instance,
      CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }

  // Pairs with the main-dispatcher setter below. The two take the same type and differ only in
  // qualifier, so calling one in place of the other compiles but runs work on the wrong
  // dispatcher.
  @InjectedFieldSignature("com.dalsatix.activities.savedLists.AbstractBaseSavedList.ioDispatcher")
  @IoDispatcher
  public static <T extends MapItem> void injectIoDispatcher(AbstractBaseSavedList<T> instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.dalsatix.activities.savedLists.AbstractBaseSavedList.mainDispatcher")
  @MainDispatcher
  public static <T extends MapItem> void injectMainDispatcher(AbstractBaseSavedList<T> instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
