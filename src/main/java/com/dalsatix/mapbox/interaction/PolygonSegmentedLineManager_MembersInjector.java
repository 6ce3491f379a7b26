/*
 * Injects fields into a PolygonSegmentedLineManager by reusing
 * SegmentedLineManager_MembersInjector. The only member it sets is the segmentedLineProvider field
 * of SegmentedLineManager, which the polygon manager must extend for this call to compile.
 */
package com.dalsatix.mapbox.interaction;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PolygonSegmentedLineManager_MembersInjector implements MembersInjector<PolygonSegmentedLineManager> {
  public final Provider<SegmentedLine> segmentedLineProvider;

  public PolygonSegmentedLineManager_MembersInjector(
      Provider<SegmentedLine> segmentedLineProvider) {
    this.segmentedLineProvider = segmentedLineProvider;
  }

  public static MembersInjector<PolygonSegmentedLineManager> create(
      Provider<SegmentedLine> segmentedLineProvider) {
    return new PolygonSegmentedLineManager_MembersInjector(segmentedLineProvider);
  }

  @Override
  public void injectMembers(PolygonSegmentedLineManager instance) {
    // Delegates to the static helper so that the assignment is done in one place.
    SegmentedLineManager_MembersInjector.injectSegmentedLineProvider(instance, segmentedLineProvider);
  }
}
