/*
 * Builds TurnByTurnRoutingController by constructor injection from six providers: an application
 * Context, analytics, conversion helpers, the custom GPS provider, Resources and
 * SharedPreferences. get pulls one value from each provider and passes them to newInstance, which
 * calls the constructor in that same order. The class carries singleton scope metadata, but get
 * itself makes a new controller on each call, and keeping one instance is left to the component
 * that wraps this factory.
 */
package com.dalsatix.routing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.util.ConversionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Context supplied here is the one qualified as ApplicationContext, as the QualifierMetadata
 * records.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TurnByTurnRoutingController_Factory implements Factory<TurnByTurnRoutingController> {
  public final Provider<Context> context;

  public final Provider<AnalyticsController> analyticsController;

  public final Provider<ConversionUtils> conversionUtils;

  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<Resources> resources;

  public final Provider<SharedPreferences> sharedPreferences;

  public TurnByTurnRoutingController_Factory(Provider<Context> context,
      Provider<AnalyticsController> analyticsController,
      Provider<ConversionUtils> conversionUtils,
      Provider<CustomGpsProvider> customGpsProvider, Provider<Resources> resources,
      Provider<SharedPreferences> sharedPreferences) {
    this.context = context;
    this.analyticsController = analyticsController;
    this.conversionUtils = conversionUtils;
    this.customGpsProvider = customGpsProvider;
    this.resources = resources;
    this.sharedPreferences = sharedPreferences;
  }

  // Evaluates the providers left to right before the constructor runs, so if any provider throws,
  // no controller is built.
  @Override
  public TurnByTurnRoutingController get() {
    return newInstance(context.get(), analyticsController.get(), conversionUtils.get(), customGpsProvider.get(), resources.get(), sharedPreferences.get());
  }

  public static TurnByTurnRoutingController_Factory create(Provider<Context> context,
      Provider<AnalyticsController> analyticsController,
      Provider<ConversionUtils> conversionUtils,
      Provider<CustomGpsProvider> customGpsProvider, Provider<Resources> resources,
      Provider<SharedPreferences> sharedPreferences) {
    return new TurnByTurnRoutingController_Factory(context, analyticsController, conversionUtils, customGpsProvider, resources, sharedPreferences);
  }

  // Takes plain values instead of providers and calls the constructor directly, so the argument
  // order must match the constructor's.
  public static TurnByTurnRoutingController newInstance(Context context,
      AnalyticsController analyticsController, ConversionUtils conversionUtils,
      CustomGpsProvider customGpsProvider, Resources resources,
      SharedPreferences sharedPreferences) {
    return new TurnByTurnRoutingController(context, analyticsController, conversionUtils, customGpsProvider, resources, sharedPreferences);
  }
}
