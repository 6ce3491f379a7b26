/*
 * Dagger factory for RoutePlanningLineSegment: get() and newInstance() build a new segment with
 * the no-argument constructor on each call, while create() returns the shared INSTANCE held by
 * RoutePlanningLineSegmentFactoryHolder.
 */
package com.dalsatix.mapviews.behaviors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.RoutePlanningLineSegmentFactoryHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RoutePlanningLineSegment_Factory implements Factory<RoutePlanningLineSegment> {
  @Override
  public RoutePlanningLineSegment get() {
    return newInstance();
  }

  public static RoutePlanningLineSegment_Factory create() {
    return RoutePlanningLineSegmentFactoryHolder.INSTANCE;
  }

  public static RoutePlanningLineSegment newInstance() {
    return new RoutePlanningLineSegment();
  }
}
