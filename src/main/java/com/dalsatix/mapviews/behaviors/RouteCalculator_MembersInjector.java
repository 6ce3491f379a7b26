/*
 * Fills a RouteCalculator's five routing-related fields after construction. The constructor or
 * `create` stores providers, then `injectMembers` resolves each one in declaration order. Each
 * result is written straight into its field through a static setter, so those fields must be
 * accessible from this package.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.util.HttpUtils;
import com.weldatia.ValhallaJni;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RouteCalculator_MembersInjector implements MembersInjector<RouteCalculator> {
  /**
   * Each of the five providers is resolved on every `injectMembers` call; this injector caches
   * none of their results.
   */
  public final Provider<OnlineRouteCalculator> onlineRouteCalculatorProvider;

  public final Provider<OfflineRouteCalculator> offlineRouteCalculatorProvider;

  public final Provider<ValhallaJni> valhallaJniProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider;

  /**
   * The five providers have distinct types, so an argument in the wrong position fails to compile
   * instead of filling the wrong field.
   */
  public RouteCalculator_MembersInjector(
      Provider<OnlineRouteCalculator> onlineRouteCalculatorProvider,
      Provider<OfflineRouteCalculator> offlineRouteCalculatorProvider,
      Provider<ValhallaJni> valhallaJniProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider) {
    this.onlineRouteCalculatorProvider = onlineRouteCalculatorProvider;
    this.offlineRouteCalculatorProvider = offlineRouteCalculatorProvider;
    this.valhallaJniProvider = valhallaJniProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.offlineRoutingFeatureProvider = offlineRoutingFeatureProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns the interface type.
   */
  public static MembersInjector<RouteCalculator> create(
      Provider<OnlineRouteCalculator> onlineRouteCalculatorProvider,
      Provider<OfflineRouteCalculator> offlineRouteCalculatorProvider,
      Provider<ValhallaJni> valhallaJniProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider) {
    return new RouteCalculator_MembersInjector(onlineRouteCalculatorProvider, offlineRouteCalculatorProvider, valhallaJniProvider, httpUtilsProvider, offlineRoutingFeatureProvider);
  }

  @Override
  public void injectMembers(RouteCalculator instance) {
    // Order runs from the online calculator to the offline routing feature; a throwing `get`
    // leaves fields set earlier in place and later ones untouched.
    injectOnlineRouteCalculator(instance, onlineRouteCalculatorProvider.get());
    injectOfflineRouteCalculator(instance, offlineRouteCalculatorProvider.get());
    injectValhallaJni(instance, valhallaJniProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectOfflineRoutingFeature(instance, offlineRoutingFeatureProvider.get());
  }

  /**
   * The annotation string names the RouteCalculator field this setter writes, and the two should
   * agree.
   */
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculator.onlineRouteCalculator")
  public static void injectOnlineRouteCalculator(RouteCalculator instance,
      OnlineRouteCalculator onlineRouteCalculator) {
    instance.onlineRouteCalculator = onlineRouteCalculator;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculator.offlineRouteCalculator")
  public static void injectOfflineRouteCalculator(RouteCalculator instance,
      OfflineRouteCalculator offlineRouteCalculator) {
    instance.offlineRouteCalculator = offlineRouteCalculator;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculator.valhallaJni")
  public static void injectValhallaJni(RouteCalculator instance, ValhallaJni valhallaJni) {
    instance.valhallaJni = valhallaJni;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculator.httpUtils")
  public static void injectHttpUtils(RouteCalculator instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.RouteCalculator.offlineRoutingFeature")
  public static void injectOfflineRoutingFeature(RouteCalculator instance,
      OfflineRoutingFeature offlineRoutingFeature) {
    // Last field set; repeated `injectMembers` calls overwrite all five fields with fresh provider
    // results.
    instance.offlineRoutingFeature = offlineRoutingFeature;
  }
}
