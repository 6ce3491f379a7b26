/*
 * Builds a MapGesturesManager from a Context: get() asks the held provider for a Context on every
 * call and hands it to newInstance, which calls the constructor. No manager is kept between calls,
 * so each get() returns a new one, and the activity scope and activity-context qualifier exist
 * here only as annotation metadata.
 */
package com.dalsatix.mapbox;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapGesturesManager_Factory implements Factory<MapGesturesManager> {
  public final Provider<Context> contextProvider;

  public MapGesturesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapGesturesManager get() {
    return newInstance(contextProvider.get());
  }

  public static MapGesturesManager_Factory create(Provider<Context> contextProvider) {
    return new MapGesturesManager_Factory(contextProvider);
  }

  public static MapGesturesManager newInstance(Context context) {
    return new MapGesturesManager(context);
  }
}
