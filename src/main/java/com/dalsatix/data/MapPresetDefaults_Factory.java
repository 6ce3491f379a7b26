/*
 * Builds MapPresetDefaults for dependency injection, passing it the Context taken from the
 * injected provider on each get call; the metadata marks that Context as the application context
 * and the binding as a singleton.
 */
package com.dalsatix.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class MapPresetDefaults_Factory implements Factory<MapPresetDefaults> {
  public final Provider<Context> contextProvider;

  public MapPresetDefaults_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapPresetDefaults get() {
    // Reads the provider on every call, and each call constructs a new instance.
    return newInstance(contextProvider.get());
  }

  public static MapPresetDefaults_Factory create(Provider<Context> contextProvider) {
    return new MapPresetDefaults_Factory(contextProvider);
  }

  public static MapPresetDefaults newInstance(Context context) {
    return new MapPresetDefaults(context);
  }
}
