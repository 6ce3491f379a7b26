/*
 * Supplies SegmentedLineManager instances to Dagger in the same way as the polygon variant: it
 * holds a CustomAnnotationPlugin provider and a SegmentedLine provider. Each get resolves a plugin
 * and builds a new manager. The manager receives the SegmentedLine provider itself, so it decides
 * when, and how many times, to create SegmentedLine objects.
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
public final class SegmentedLineManager_Factory implements Factory<SegmentedLineManager> {
  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<SegmentedLine> segmentedLineProvider;

  public SegmentedLineManager_Factory(
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<SegmentedLine> segmentedLineProvider) {
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.segmentedLineProvider = segmentedLineProvider;
  }

  @Override
  public SegmentedLineManager get() {
    // The SegmentedLine provider is passed unresolved because the constructor takes a Provider,
    // not a SegmentedLine.
    return newInstance(customAnnotationPluginProvider.get(), segmentedLineProvider);
  }

  public static SegmentedLineManager_Factory create(
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<SegmentedLine> segmentedLineProvider) {
    return new SegmentedLineManager_Factory(customAnnotationPluginProvider, segmentedLineProvider);
  }

  // Builds the manager from a resolved plugin and the unresolved SegmentedLine provider.
  public static SegmentedLineManager newInstance(
      CustomAnnotationPlugin customAnnotationPlugin, Provider<SegmentedLine> segmentedLine) {
    return new SegmentedLineManager(customAnnotationPlugin, segmentedLine);
  }
}
