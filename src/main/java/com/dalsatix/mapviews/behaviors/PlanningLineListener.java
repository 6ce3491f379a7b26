/*
 * Callbacks for clicking, dragging and adding points on a segmented line, and for line updates
 * that are running or finished.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature;

public interface PlanningLineListener {
    boolean onPointClicked(SegmentedLinePointFeature segmentedLinePointFeature);

    boolean onPointDragged(SegmentedLinePointFeature segmentedLinePointFeature);

    void onPointAdded(boolean focusAdjacentVertex, boolean panToLatestPoint);

    void onLineUpdated();

    void onLineUpdating();
}
