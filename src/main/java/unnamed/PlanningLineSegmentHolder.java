/*
 * Holds one PlanningLineSegment_Factory, created at class load and shared by every user.
 */
package unnamed;

import com.dalsatix.mapviews.behaviors.PlanningLineSegment_Factory;

public abstract class PlanningLineSegmentHolder {
    public static final PlanningLineSegment_Factory FACTORY = new PlanningLineSegment_Factory();
}
