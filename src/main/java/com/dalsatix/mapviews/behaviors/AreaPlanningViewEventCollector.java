/*
 * Hands each ViewEvents value from a Kotlin flow straight to
 * AreaPlanningBehavior.handleViewEvents, completing at once by returning Unit rather than
 * suspending.
 */
package com.dalsatix.mapviews.behaviors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects view events from the AreaPlanningBehaviorViewModel.
 */
public final class AreaPlanningViewEventCollector implements FlowCollector {
    public final AreaPlanningBehavior behavior;

    public AreaPlanningViewEventCollector(AreaPlanningBehavior areaPlanningBehavior) {
        this.behavior = areaPlanningBehavior;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any other emitted type fails here with ClassCastException before the behavior is
        // touched.
        AreaPlanningBehaviorViewModel.ViewEvents viewEvents = (AreaPlanningBehaviorViewModel.ViewEvents) value;
        this.behavior.handleViewEvents(viewEvents);
        return Unit.INSTANCE;
    }
}
