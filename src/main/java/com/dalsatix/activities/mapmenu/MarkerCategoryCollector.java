/*
 * Takes each list a flow emits and gives it to the overlays fragment's marker-category section.
 */
package com.dalsatix.activities.mapmenu;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MarkerCategoryCollector implements FlowCollector {
    public final MapOverlaysFragment fragment;

    public MarkerCategoryCollector(MapOverlaysFragment mapOverlaysFragment) {
        this.fragment = mapOverlaysFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        List categoryList = (List) obj;
        MapOverlaysFragment mapOverlaysFragment = this.fragment;
        mapOverlaysFragment.getMarkerCategorySection().setMarkerCategories(categoryList);
        // Must come after the section update so the adapter rebinds against the new categories. A
        // whole-set notify is used because no changed positions are worked out.
        mapOverlaysFragment.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
