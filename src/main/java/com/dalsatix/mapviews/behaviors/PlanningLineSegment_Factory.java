/*
 * Dagger factory that builds PlanningLineSegment through its no-argument constructor. Because the
 * factory holds no state, create hands back a shared instance from PlanningLineSegmentHolder
 * instead of allocating a new factory.
 */
package com.dalsatix.mapviews.behaviors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.PlanningLineSegmentHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PlanningLineSegment_Factory implements Factory<PlanningLineSegment> {
  @Override
  public PlanningLineSegment get() {
    // The empty ScopeMetadata marks the binding unscoped, so each call returns a new segment.
    return newInstance();
  }

  public static PlanningLineSegment_Factory create() {
    return PlanningLineSegmentHolder.FACTORY;
  }

  public static PlanningLineSegment newInstance() {
    return new PlanningLineSegment();
  }
}
