/*
 * Supplies PolygonSegmentedLineManager instances to Dagger from a CustomAnnotationPlugin provider
 * and a SegmentedLine provider. get resolves the plugin once per call but passes the SegmentedLine
 * provider through unresolved, so the manager can ask it for SegmentedLine objects whenever it
 * needs them. SegmentedLine_Factory.get builds a fresh SegmentedLine on every call.
 */
package com.dalsatix.mapbox.interaction;

import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PolygonSegmentedLineManager_Factory implements Factory<PolygonSegmentedLineManager> {
  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<SegmentedLine> segmentedLineProvider;

  public PolygonSegmentedLineManager_Factory(
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<SegmentedLine> segmentedLineProvider) {
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.segmentedLineProvider = segmentedLineProvider;
  }

  @Override
  public PolygonSegmentedLineManager get() {
    // Only the plugin is resolved here; the provider object itself is the second constructor
    // argument.
    return newInstance(customAnnotationPluginProvider.get(), segmentedLineProvider);
  }

  public static PolygonSegmentedLineManager_Factory create(
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<SegmentedLine> segmentedLineProvider) {
    return new PolygonSegmentedLineManager_Factory(customAnnotationPluginProvider, segmentedLineProvider);
  }

  // Takes a Provider rather than a SegmentedLine, matching the manager's constructor.
  public static PolygonSegmentedLineManager newInstance(
      CustomAnnotationPlugin customAnnotationPlugin, Provider<SegmentedLine> segmentedLine) {
    return new PolygonSegmentedLineManager(customAnnotationPlugin, segmentedLine);
  }
}
