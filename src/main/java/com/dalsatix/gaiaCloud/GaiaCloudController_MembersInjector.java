/*
 * Completes a GaiaCloudController after it is built by taking seven collaborators from their
 * providers and writing each one into its matching field. injectMembers is the normal entry point
 * and calls the static setters in a fixed order. The setters are public, so a single field can
 * also be set without the rest. Each provider is asked once per injectMembers call, so the
 * providers, not this class, decide whether two controllers share an instance.
 */
package com.dalsatix.gaiaCloud;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GaiaCloudController_MembersInjector implements MembersInjector<GaiaCloudController> {
  /**
   * Providers are kept instead of resolved objects, so nothing is built until injectMembers runs.
   */
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<GaiaCloudSyncOperationFactory> gaiaCloudSyncOperationFactoryProvider;

  /**
   * Only stores the seven providers; resolving them waits until injectMembers is called.
   */
  public GaiaCloudController_MembersInjector(
      Provider<AccountController> accountControllerProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<GaiaCloudSyncOperationFactory> gaiaCloudSyncOperationFactoryProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.gaiaCloudSyncOperationFactoryProvider = gaiaCloudSyncOperationFactoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and passes the arguments to the
   * constructor in the same order.
   */
  public static MembersInjector<GaiaCloudController> create(
      Provider<AccountController> accountControllerProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<GaiaCloudSyncOperationFactory> gaiaCloudSyncOperationFactoryProvider) {
    return new GaiaCloudController_MembersInjector(accountControllerProvider, httpUtilsProvider, locationsProviderUtilsProvider, mapsProviderUtilsProvider, settingsControllerProvider, threadPoolExecutorsProvider, gaiaCloudSyncOperationFactoryProvider);
  }

  @Override
  public void injectMembers(GaiaCloudController instance) {
    // Every get() here runs at injection time, so a provider that builds on demand builds now. If
    // one throws, the fields after it stay unset.
    injectAccountController(instance, accountControllerProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    // The sync operation factory is resolved and set last, after the other six fields.
    injectGaiaCloudSyncOperationFactory(instance, gaiaCloudSyncOperationFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudController.accountController")
  public static void injectAccountController(GaiaCloudController instance,
      AccountController accountController) {
    // Assigns without a null check, so passing null leaves the controller with no account
    // controller.
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudController.httpUtils")
  public static void injectHttpUtils(GaiaCloudController instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudController.locationsProviderUtils")
  public static void injectLocationsProviderUtils(GaiaCloudController instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudController.mapsProviderUtils")
  public static void injectMapsProviderUtils(GaiaCloudController instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudController.settingsController")
  public static void injectSettingsController(GaiaCloudController instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudController.threadPoolExecutors")
  public static void injectThreadPoolExecutors(GaiaCloudController instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.gaiaCloud.GaiaCloudController.gaiaCloudSyncOperationFactory")
  public static void injectGaiaCloudSyncOperationFactory(GaiaCloudController instance,
      GaiaCloudSyncOperationFactory gaiaCloudSyncOperationFactory) {
    // Direct assignment like the other setters; the InjectedFieldSignature string names the exact
    // field this setter fills, so renaming the field means the string and the assignment must
    // change together.
    instance.gaiaCloudSyncOperationFactory = gaiaCloudSyncOperationFactory;
  }
}
