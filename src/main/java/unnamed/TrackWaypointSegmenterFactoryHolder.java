/*
 * Holds one TrackWaypointSegmenter_Factory, created at class initialization and kept in a static
 * final field.
 */
package unnamed;

import com.dalsatix.locations.TrackWaypointSegmenter_Factory;

public abstract class TrackWaypointSegmenterFactoryHolder {
  public static final TrackWaypointSegmenter_Factory segmenterFactory =
      new TrackWaypointSegmenter_Factory();
}
