/*
 * Fills the four injected fields of a ProfileMenuWebviewFragment from providers held since
 * construction. injectMembers asks each provider for a value and passes it to a static setter, in
 * a fixed order: device utilities, auth controller, destination repository, IO dispatcher. The
 * static setters write the fragment's fields directly, so those fields must be reachable from this
 * package. The setters can also be called on their own with any value.
 */
package com.dalsatix.community.globalProfile;

import com.dalsatix.auth.AppAuthController;
import com.dalsatix.di.IoDispatcher;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.webTools.DestinationNetworkRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("com.dalsatix.di.IoDispatcher")
public final class ProfileMenuWebviewFragment_MembersInjector implements MembersInjector<ProfileMenuWebviewFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; whether
   * that yields a shared or a fresh object depends on how each binding is scoped.
   */
  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<AppAuthController> appAuthControllerProvider;

  public final Provider<DestinationNetworkRepository> destinationNetworkRepositoryProvider;

  /**
   * Supplies the dispatcher bound under the IoDispatcher qualifier, not just any
   * CoroutineDispatcher; the QualifierMetadata on the class records that qualifier.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ProfileMenuWebviewFragment_MembersInjector(Provider<DeviceUtils> deviceUtilsProvider,
      Provider<AppAuthController> appAuthControllerProvider,
      Provider<DestinationNetworkRepository> destinationNetworkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.appAuthControllerProvider = appAuthControllerProvider;
    this.destinationNetworkRepositoryProvider = destinationNetworkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ProfileMenuWebviewFragment> create(
      Provider<DeviceUtils> deviceUtilsProvider, Provider<AppAuthController> appAuthControllerProvider,
      Provider<DestinationNetworkRepository> destinationNetworkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ProfileMenuWebviewFragment_MembersInjector(deviceUtilsProvider, appAuthControllerProvider, destinationNetworkRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Provider.get runs here, at injection time, so if one binding throws, the fields set before it
   * stay assigned and those after it stay unset.
   */
  @Override
  public void injectMembers(ProfileMenuWebviewFragment instance) {
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectAppAuthController(instance, appAuthControllerProvider.get());
    injectDestinationNetworkRepository(instance, destinationNetworkRepositoryProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment.deviceUtils")
  public static void injectDeviceUtils(ProfileMenuWebviewFragment instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment.appAuthController")
  public static void injectAppAuthController(ProfileMenuWebviewFragment instance,
      AppAuthController appAuthController) {
    instance.appAuthController = appAuthController;
  }

  @InjectedFieldSignature("com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment.destinationNetworkRepository")
  public static void injectDestinationNetworkRepository(ProfileMenuWebviewFragment instance,
      DestinationNetworkRepository destinationNetworkRepository) {
    instance.destinationNetworkRepository = destinationNetworkRepository;
  }

  /**
   * The qualifier on the setter marks its parameter as the IO-qualified dispatcher.
   */
  @InjectedFieldSignature("com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment.ioDispatcher")
  @IoDispatcher
  public static void injectIoDispatcher(ProfileMenuWebviewFragment instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
