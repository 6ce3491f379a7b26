/*
 * Adapts the shared PlanningLine behaviour to area planning by returning a
 * PolygonSegmentedLineManager and an AreaPlanningLineAnnotationFactory from the overridden
 * getters. Its callbacks react to edits of the drawn line's features. onFeaturesWillUpdate
 * snapshots the line state. onFeaturesUpdating pushes state and highlights the touched segments.
 * onFeaturesUpdated copies new geometry back into the Waypoint and PlanningLineSegment data,
 * deactivates segments and notifies the listener. getWaypoints reads the control points back out
 * of the segmented line.
 */
package com.dalsatix.mapviews.behaviors;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.interaction.DrawingMode;
import com.dalsatix.mapbox.interaction.PolygonSegmentedLineManager;
import com.dalsatix.mapbox.interaction.SegmentedLine;
import com.dalsatix.mapbox.interaction.SegmentedLineFeature;
import com.dalsatix.mapbox.interaction.SegmentedLineLineStringFeature;
import com.dalsatix.mapbox.interaction.SegmentedLineManager;
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;

import unnamed.ParcelCreatorByType;

public class AreaPlanningLine extends PlanningLine {
    public static final Logger logger = LogUtil.getLogger(AreaPlanningLine.class);

    /**
     * Set by injection after construction; neither constructor fills them, so the getters below
     * return null until injection has run.
     */
    public @Inject AreaPlanningLineAnnotationFactory areaPlanningLineAnnotationFactory;
    public @Inject PolygonSegmentedLineManager polygonSegmentedLineManager;
    /**
     * Declared here in addition to the settingsKeys that PlanningLine_MembersInjector fills, which
     * is why the factory and the injector each supply SettingsKeys twice.
     */
    public @Inject SettingsKeys settingsKeys;

    @Inject
    public AreaPlanningLine() {
        super();
    }

    /**
     * Restores state through the PlanningLine Parcel constructor; the injected fields above stay
     * null on this path.
     */
    public AreaPlanningLine(Parcel parcel) {
        super(parcel);
    }

    public String getLongPressTipShownKey() {
        return settingsKeys.KEY_AREA_PLANNING_LINE_LONG_PRESS_TIP_SHOWN();
    }

    @Override
    public final SegmentedLineManager getSegmentedLineManager() {
        return polygonSegmentedLineManager;
    }

    @Override
    public PlanningLineAnnotationFactory getPlanningLineAnnotationFactory() {
        return areaPlanningLineAnnotationFactory;
    }

    @Override
    public void setPreventUndoStackPush(boolean preventUndoStackPush) {
        // Only sets the inherited pushLock field; nothing is pushed or popped here.
        this.pushLock = preventUndoStackPush;
    }

    public void setDrawingMode(DrawingMode drawingMode) {
        this.drawingMode = drawingMode;
        // The mode is stored even when no line exists yet. It is applied and redrawn only once
        // segmentedLine is set, and update follows setDrawingMode so the manager draws the new
        // mode.
        if (segmentedLine != null) {
            segmentedLine.setDrawingMode(drawingMode);
            getSegmentedLineManager().update(segmentedLine);
        }
    }

    @Override
    public void onFeaturesUpdating(Set<? extends SegmentedLineFeature<?, ?>> features) {
        // Runs once per call, before the loop, even when the feature set is empty.
        pushLineState();

        // for line features, make the corresponding segment active
        for (SegmentedLineFeature<?, ?> feature : features) {
            if (feature instanceof SegmentedLineLineStringFeature) {
                SegmentedLineLineStringFeature lineStringFeature = (SegmentedLineLineStringFeature) feature;
                PlanningLineSegment segment = lineStringFeature.getData();
                // Skips line features that lack segment data or a segment; point features are
                // ignored in this callback.
                if (segment == null || lineStringFeature.getSegment() == null) {
                    continue;
                }
                getPlanningLineAnnotationFactory().makeSegmentActive(lineStringFeature.getSegment());
            }
        }
    }

    @Override
    public void onFeaturesUpdated(@NonNull Set<? extends SegmentedLineFeature<?, ?>> features, boolean anchor) {
        // Updates flagged as anchor leave hasPendingChanges as it is; any other update sets it,
        // and nothing in this method clears it.
        if (!anchor) {
            hasPendingChanges = true;
        }

        for (SegmentedLineFeature<?, ?> feature : features) {
            if (feature instanceof SegmentedLinePointFeature) {
                SegmentedLinePointFeature pointFeature = (SegmentedLinePointFeature) feature;
                Waypoint point = pointFeature.getData();

                if (point != null) {
                    point.setLocation(GeometryUtil.locationFromPoint(pointFeature.getGeometry()));
                } else { // data not set yet
                    // A point that has no Waypoint yet gets one built from its geometry and
                    // attached, so later updates take the setLocation branch and getWaypoints can
                    // read it.
                    point = new Waypoint(pointFeature.getGeometry());
                    pointFeature.setData(point);
                }

                // onPointDragged fires once for each point feature in the set, while onLineUpdated
                // below fires once per call, after the loop.
                if (planningLineListener != null) {
                    planningLineListener.onPointDragged(pointFeature);
                }
            } else if (feature instanceof SegmentedLineLineStringFeature) {
                SegmentedLineLineStringFeature lineStringFeature = (SegmentedLineLineStringFeature) feature;
                PlanningLineSegment data = lineStringFeature.getData();
                if (data == null) {
                    continue;
                }

                // Rebuilds the segment's output route from the edited geometry, keeping the
                // segment's current input line type, then returns the segment to inactive as the
                // counterpart of makeSegmentActive in onFeaturesUpdating.
                data.loadOutputRoute(lineStringFeature.getGeometry(), data.getInputLineType());
                getPlanningLineAnnotationFactory().makeSegmentInactive(lineStringFeature.getSegment(), false);
            }
        }

        if (planningLineListener != null) {
            planningLineListener.onLineUpdated();
        }
    }

    @Override
    public boolean shouldReuseFirstControlPoint() {
        return true;
    }

    @Override
    public void onFeaturesWillUpdate() {
        prepareLineState();
    }

    public void prepareLineState() {
        pendingState = this.saveLineState();
    }

    public void refresh() {
        // A camera change before the line exists (the overlay's first layout) has nothing to redraw.
        if (segmentedLine == null) {
            return;
        }
        // prepareForUpdate is called before every update here; both calls reach the polygon
        // manager through getSegmentedLineManager.
        getSegmentedLineManager().prepareForUpdate();
        getSegmentedLineManager().update(segmentedLine);
    }

    @Override
    public void onControlPointAdded(boolean planned, boolean anchor) {
        if (planningLineListener != null) {
            planningLineListener.onPointAdded(planned, anchor);
        }
    }

    public Bundle getOpaqueState() {
        return opaqueState;
    }

    public void setOpaqueState(Bundle opaqueState) {
        this.opaqueState = opaqueState;
    }

    /**
     * Returns null when there is no line or no feature list, and an empty list when the feature
     * list is empty. The loop stops one short of the end, so the last feature is never read: with
     * five features, only indices 0 to 3 are checked. Every point feature checked must carry a
     * Waypoint, or an IllegalStateException is thrown. Line features are skipped.
     */
    public final ArrayList<Waypoint> getWaypoints() {
        if (segmentedLine == null) {
            return null;
        }
        List<SegmentedLineFeature<?, ?>> segmentedLineFeatures = segmentedLine.getFeatures();
        if (segmentedLineFeatures == null) {
            return null;
        }

        ArrayList<Waypoint> waypoints = new ArrayList<>();
        for (int i = 0; i < segmentedLineFeatures.size() - 1; i++) {
            SegmentedLineFeature<?, ?> feature = segmentedLineFeatures.get(i);
            if (feature instanceof SegmentedLinePointFeature) {
                SegmentedLinePointFeature segmentedLinePointFeature = (SegmentedLinePointFeature) feature;
                Object data = segmentedLinePointFeature.getData();
                if (data instanceof Waypoint) {
                    waypoints.add((Waypoint) data);
                } else {
                    throw new IllegalStateException("Control point does not have a valid waypoint set.");
                }
            }
        }
        return waypoints;
    }

    /**
     * Parcelable needs this static CREATOR; here it comes from ParcelCreatorByType and its
     * constructor argument.
     */
    public static final Parcelable.Creator<AreaPlanningLine> CREATOR = new ParcelCreatorByType(13);

    @Override
    public int describeContents() {
        return 0;
    }
}
