/*
 * Sets the three injected fields of a WaypointIconPickerFragment from providers given at
 * construction. injectMembers calls get() on each provider once per call and passes the value to a
 * static setter, in this order: style utilities, application, subscription controller. Each static
 * setter can also be called on its own to assign a single field without building an injector.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import com.dalsatix.MapApplication;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WaypointIconPickerFragment_MembersInjector implements MembersInjector<WaypointIconPickerFragment> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them again;
   * whether it gets the same object depends on each provider's scope.
   */
  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public WaypointIconPickerFragment_MembersInjector(
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  public static MembersInjector<WaypointIconPickerFragment> create(
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new WaypointIconPickerFragment_MembersInjector(mapStyleUtilsProvider, mapApplicationProvider, subscriptionControllerProvider);
  }

  @Override
  public void injectMembers(WaypointIconPickerFragment instance) {
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectApp(instance, mapApplicationProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The setter assigns the
   * field directly, so that field cannot be private.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.viewModels.WaypointIconPickerFragment.mapStyleUtils")
  public static void injectMapStyleUtils(WaypointIconPickerFragment instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.viewModels.WaypointIconPickerFragment.app")
  public static void injectApp(WaypointIconPickerFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.viewModels.WaypointIconPickerFragment.subscriptionController")
  public static void injectSubscriptionController(WaypointIconPickerFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }
}
