package com.dalsatix.mapviews.behaviors;

import inject.ProvisionModule;

public abstract class PlanningLineFactory implements ProvisionModule {
    /**
     * Each call returns a new line whose callback starts out null. The caller sets the callback.
     */
    public static AreaPlanningLine createAreaPlanningLine() {
        AreaPlanningLine planningLine = new AreaPlanningLine();
        planningLine.callback = null;
        return planningLine;
    }

    public static RoutePlanningLine createRoutePlanningLine() {
        RoutePlanningLine planningLine = new RoutePlanningLine();
        planningLine.callback = null;
        return planningLine;
    }
}
