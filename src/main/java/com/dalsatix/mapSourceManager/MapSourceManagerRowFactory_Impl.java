/*
 * Implements MapSourceManagerRowFactory by passing each item View to
 * MapSourceManagerRow_Factory.get, which adds the injected dependencies.
 */
package com.dalsatix.mapSourceManager;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapSourceManagerRowFactory_Impl implements MapSourceManagerRowFactory {
  public final MapSourceManagerRow_Factory factory;

  public MapSourceManagerRowFactory_Impl(MapSourceManagerRow_Factory factory) {
    this.factory = factory;
  }

  @Override
  public MapSourceManagerRow create(View itemView) {
    return factory.get(itemView);
  }

  // Wraps a single instance, so every get() on the returned Provider yields that same factory.
  public static Provider<MapSourceManagerRowFactory> create(MapSourceManagerRow_Factory factory) {
    return InstanceFactory.create(new MapSourceManagerRowFactory_Impl(factory));
  }
}
