package com.dalsatix.mapviews.behaviors;

public abstract class PlanningLineFactory {
    /**
     * Each call returns a new line whose listener starts out null. The caller sets the listener.
     */
    public static AreaPlanningLine createAreaPlanningLine() {
        AreaPlanningLine planningLine = new AreaPlanningLine();
        planningLine.planningLineListener = null;
        return planningLine;
    }

    public static RoutePlanningLine createRoutePlanningLine() {
        RoutePlanningLine planningLine = new RoutePlanningLine();
        planningLine.planningLineListener = null;
        return planningLine;
    }
}
