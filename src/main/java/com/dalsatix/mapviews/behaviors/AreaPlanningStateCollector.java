/*
 * Passes each view state emitted by a Kotlin flow to its AreaPlanningBehavior, casting the untyped
 * value and returning Unit so the collector finishes at once instead of suspending.
 */
package com.dalsatix.mapviews.behaviors;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects view state from the AreaPlanningBehaviorViewModel.
 */
public final class AreaPlanningStateCollector implements FlowCollector {
    public final AreaPlanningBehavior behavior;

    public AreaPlanningStateCollector(AreaPlanningBehavior areaPlanningBehavior) {
        this.behavior = areaPlanningBehavior;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a ViewState.
        AreaPlanningBehaviorViewModel.ViewState viewState = (AreaPlanningBehaviorViewModel.ViewState) value;
        this.behavior.updateViewState(viewState);
        return Unit.INSTANCE;
    }
}
