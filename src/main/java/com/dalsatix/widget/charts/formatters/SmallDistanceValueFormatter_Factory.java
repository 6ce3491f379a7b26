/*
 * Makes SmallDistanceValueFormatter objects for the injection graph out of a Context and a
 * ConversionUtils. create wraps the two providers in a factory; get reads the Context provider
 * first, then the ConversionUtils provider, and passes both to newInstance, which only calls the
 * formatter constructor.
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
 * No scope is recorded, so each get returns a fresh formatter; the Context dependency carries the
 * application-context qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SmallDistanceValueFormatter_Factory implements Factory<SmallDistanceValueFormatter> {
  public final Provider<Context> contextProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public SmallDistanceValueFormatter_Factory(Provider<Context> contextProvider,
      Provider<ConversionUtils> conversionUtilsProvider) {
    this.contextProvider = contextProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
  }

  @Override
  public SmallDistanceValueFormatter get() {
    return newInstance(contextProvider.get(), conversionUtilsProvider.get());
  }

  public static SmallDistanceValueFormatter_Factory create(Provider<Context> contextProvider,
      Provider<ConversionUtils> conversionUtilsProvider) {
    return new SmallDistanceValueFormatter_Factory(contextProvider, conversionUtilsProvider);
  }

  public static SmallDistanceValueFormatter newInstance(Context context,
      ConversionUtils conversionUtils) {
    return new SmallDistanceValueFormatter(context, conversionUtils);
  }
}
