/*
 * Keeps one RoutePlanningLineSegment_Factory in a static final field, created once at class
 * initialization for shared use.
 */
package unnamed;

import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment_Factory;

public abstract class RoutePlanningLineSegmentFactoryHolder {
    public static final RoutePlanningLineSegment_Factory INSTANCE = new RoutePlanningLineSegment_Factory();
}
