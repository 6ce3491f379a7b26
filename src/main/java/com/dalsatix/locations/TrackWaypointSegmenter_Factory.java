/*
 * Dagger factory for a TrackWaypointSegmenter with no dependencies. One shared factory serves
 * every request, while get builds a new segmenter on each call.
 */
package com.dalsatix.locations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackWaypointSegmenter_Factory implements Factory<TrackWaypointSegmenter> {
  @Override
  public TrackWaypointSegmenter get() {
    return newInstance();
  }

  public static TrackWaypointSegmenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackWaypointSegmenter newInstance() {
    return new TrackWaypointSegmenter();
  }

  /**
   * Holder class: the JVM initialises INSTANCE only when create first touches it, and class
   * initialisation makes that thread-safe.
   */
  public static final class InstanceHolder {
    public static final TrackWaypointSegmenter_Factory INSTANCE = new TrackWaypointSegmenter_Factory();
  }
}
