/*
 * Builds MapOverlaysFragment.MarkerCategorySection objects from a Context. get asks the stored
 * provider for a context on every call and passes it to newInstance, which just calls the
 * section's constructor. create only wraps the given provider in a new factory.
 */
package com.dalsatix.activities.mapmenu;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MapOverlaysFragment_MarkerCategorySection_Factory implements Factory<MapOverlaysFragment.MarkerCategorySection> {
  // The ActivityContext qualifier named in QualifierMetadata means this provider yields the
  // activity's context, not the application's.
  public final Provider<Context> contextProvider;

  public MapOverlaysFragment_MarkerCategorySection_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapOverlaysFragment.MarkerCategorySection get() {
    return newInstance(contextProvider.get());
  }

  public static MapOverlaysFragment_MarkerCategorySection_Factory create(
      Provider<Context> contextProvider) {
    return new MapOverlaysFragment_MarkerCategorySection_Factory(contextProvider);
  }

  public static MapOverlaysFragment.MarkerCategorySection newInstance(Context context) {
    return new MapOverlaysFragment.MarkerCategorySection(context);
  }
}
