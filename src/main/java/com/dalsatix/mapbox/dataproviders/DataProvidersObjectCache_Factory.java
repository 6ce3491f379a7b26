/*
 * Builds a DataProvidersObjectCache from a Context supplied by the held provider. get() fetches
 * the context and constructs a new cache on each call, since this factory stores no instance.
 */
package com.dalsatix.mapbox.dataproviders;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * These annotations record a singleton scope and an application-context qualifier; the code below
 * enforces neither.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProvidersObjectCache_Factory implements Factory<DataProvidersObjectCache> {
  public final Provider<Context> contextProvider;

  public DataProvidersObjectCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataProvidersObjectCache get() {
    return newInstance(contextProvider.get());
  }

  public static DataProvidersObjectCache_Factory create(Provider<Context> contextProvider) {
    return new DataProvidersObjectCache_Factory(contextProvider);
  }

  public static DataProvidersObjectCache newInstance(Context context) {
    return new DataProvidersObjectCache(context);
  }
}
