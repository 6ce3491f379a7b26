/*
 * Fills in the segmentedLineProvider field of a SegmentedLineManager after construction.
 * injectMembers forwards the stored provider to the static injectSegmentedLineProvider, which the
 * polygon manager's injector also calls.
 */
package com.dalsatix.mapbox.interaction;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SegmentedLineManager_MembersInjector implements MembersInjector<SegmentedLineManager> {
  public final Provider<SegmentedLine> segmentedLineProvider;

  public SegmentedLineManager_MembersInjector(Provider<SegmentedLine> segmentedLineProvider) {
    this.segmentedLineProvider = segmentedLineProvider;
  }

  public static MembersInjector<SegmentedLineManager> create(
      Provider<SegmentedLine> segmentedLineProvider) {
    return new SegmentedLineManager_MembersInjector(segmentedLineProvider);
  }

  @Override
  public void injectMembers(SegmentedLineManager instance) {
    injectSegmentedLineProvider(instance, segmentedLineProvider);
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.interaction.SegmentedLineManager.segmentedLineProvider")
  public static void injectSegmentedLineProvider(SegmentedLineManager instance,
      Provider<SegmentedLine> segmentedLineProvider) {
    // The provider is stored rather than a SegmentedLine, so the manager can request lines later.
    // The field must stay visible to this package, since it is assigned from outside its own
    // class.
    instance.segmentedLineProvider = segmentedLineProvider;
  }
}
