/*
 * Fills MapInfoFragment's five injected fields from providers supplied at construction.
 * injectMembers asks each provider for a value in a fixed order and hands it to a static setter
 * that writes the field directly, so those fields must be reachable from this package. Because the
 * setters are static, other builders can set single fields without this object. The two dispatcher
 * providers share one type and are told apart only by the MainDispatcher and IoDispatcher
 * qualifiers.
 */
package com.dalsatix.activities.legends;

import com.dalsatix.MapApplication;
import com.dalsatix.di.IoDispatcher;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata({
    "com.dalsatix.di.MainDispatcher",
    "com.dalsatix.di.IoDispatcher"
})
@DaggerGenerated
public final class MapInfoFragment_MembersInjector implements MembersInjector<MapInfoFragment> {
  public final Provider<MapApplication> appProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // Same type as ioDispatcherProvider. The constructor and create map the two by position, so
  // swapping those arguments would compile and silently swap the dispatchers.
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MapInfoFragment_MembersInjector(Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appProvider = appProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<MapInfoFragment> create(Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MapInfoFragment_MembersInjector(appProvider, mapSourceControllerProvider, subscriptionControllerProvider, mainDispatcherProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(MapInfoFragment instance) {
    // Each provider is queried once per call, so whether several fragments share an object depends
    // on that provider's binding, not on this class.
    injectApp(instance, appProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.legends.MapInfoFragment.app")
  public static void injectApp(MapInfoFragment instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.legends.MapInfoFragment.mapSourceController")
  public static void injectMapSourceController(MapInfoFragment instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.legends.MapInfoFragment.subscriptionController")
  public static void injectSubscriptionController(MapInfoFragment instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @MainDispatcher
  @InjectedFieldSignature("com.dalsatix.activities.legends.MapInfoFragment.mainDispatcher")
  public static void injectMainDispatcher(MapInfoFragment instance,
      CoroutineDispatcher mainDispatcher) {
    // The MainDispatcher qualifier on this setter names the binding it expects. The IoDispatcher
    // setter below differs only in its qualifier and target field.
    instance.mainDispatcher = mainDispatcher;
  }

  @IoDispatcher
  @InjectedFieldSignature("com.dalsatix.activities.legends.MapInfoFragment.ioDispatcher")
  public static void injectIoDispatcher(MapInfoFragment instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
