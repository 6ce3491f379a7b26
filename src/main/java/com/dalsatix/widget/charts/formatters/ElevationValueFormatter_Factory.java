/*
 * Constructs an ElevationValueFormatter for dependency injection from a Context and a
 * ConversionUtils. create stores the two providers once; each later get call asks both providers
 * for a value and passes them to newInstance, which callers already holding both objects can also
 * use directly.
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
 * The empty scope metadata means formatters are not cached, so every get builds a new one; the
 * qualifier metadata binds the Context to the application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ElevationValueFormatter_Factory implements Factory<ElevationValueFormatter> {
  public final Provider<Context> contextProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public ElevationValueFormatter_Factory(Provider<Context> contextProvider,
      Provider<ConversionUtils> conversionUtilsProvider) {
    this.contextProvider = contextProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
  }

  @Override
  public ElevationValueFormatter get() {
    return newInstance(contextProvider.get(), conversionUtilsProvider.get());
  }

  public static ElevationValueFormatter_Factory create(Provider<Context> contextProvider,
      Provider<ConversionUtils> conversionUtilsProvider) {
    return new ElevationValueFormatter_Factory(contextProvider, conversionUtilsProvider);
  }

  public static ElevationValueFormatter newInstance(Context context,
      ConversionUtils conversionUtils) {
    return new ElevationValueFormatter(context, conversionUtils);
  }
}
