/*
 * Supplies LargeDistanceValueFormatter objects to the injection graph, built from a Context and a
 * ConversionUtils. The graph keeps one factory from create and calls get each time a formatter is
 * requested; get resolves both providers in parameter order and hands the results to newInstance,
 * which does nothing but call the constructor.
 */
package com.dalsatix.widget.charts.formatters;

import android.content.Context;

import com.dalsatix.util.ConversionUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is given, so formatters are not cached, and the Context must come from the binding
 * marked as the application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LargeDistanceValueFormatter_Factory implements Factory<LargeDistanceValueFormatter> {
  public final Provider<Context> contextProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public LargeDistanceValueFormatter_Factory(Provider<Context> contextProvider,
      Provider<ConversionUtils> conversionUtilsProvider) {
    this.contextProvider = contextProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
  }

  @Override
  public LargeDistanceValueFormatter get() {
    return newInstance(contextProvider.get(), conversionUtilsProvider.get());
  }

  public static LargeDistanceValueFormatter_Factory create(Provider<Context> contextProvider,
      Provider<ConversionUtils> conversionUtilsProvider) {
    return new LargeDistanceValueFormatter_Factory(contextProvider, conversionUtilsProvider);
  }

  public static LargeDistanceValueFormatter newInstance(Context context,
      ConversionUtils conversionUtils) {
    return new LargeDistanceValueFormatter(context, conversionUtils);
  }
}
