/*
 * Keeps an editable planning line on the map: map clicks and long presses append control points
 * and straight segments, which a subclass-supplied SegmentedLineManager draws using annotations
 * from a subclass-supplied PlanningLineAnnotationFactory. The line lives in a SegmentedLine as an
 * alternating list of point and line-string features. attachLine must run first, since it
 * registers the gesture and update listeners and creates that SegmentedLine, which loadRoute,
 * saveLineState, the editing methods and refreshAnnotations all read. Before an edit changes the
 * features, pushLineState saves a snapshot bundle onto an in-memory undo stack; undo and redo
 * reapply those bundles, and canUndo/canRedo publish whether each is available. release
 * unregisters the listeners and destroys the manager.
 */
package com.dalsatix.mapviews.behaviors;

import android.content.ComponentCallbacks2;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.Lists;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;
import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.locations.TrackWaypointSegmentData;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.annotations.interfaces.CustomOnMapClickListener;
import com.dalsatix.mapbox.annotations.interfaces.CustomOnMapLongClickListener;
import com.dalsatix.mapbox.interaction.DrawingMode;
import com.dalsatix.mapbox.interaction.SegmentedLine;
import com.dalsatix.mapbox.interaction.SegmentedLineFeature;
import com.dalsatix.mapbox.interaction.SegmentedLineLineStringFeature;
import com.dalsatix.mapbox.interaction.SegmentedLineManager;
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.stats.LatitudeExtremityMonitor;
import com.dalsatix.stats.LongitudeExtremityMonitor;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.OnTrimMemoryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

import unnamed.StaticHelpers;

/**
 * Abstract: subclasses supply the annotation factory and the manager, and may override
 * shouldReuseFirstControlPoint and cancelLookups.
 */
abstract class PlanningLine implements
        CustomOnMapClickListener,
        CustomOnMapLongClickListener,
        Parcelable,
        SegmentedLineManager.SegmentedLineListener,
        OnTrimMemoryListener {

    public static final Logger logger = LogUtil.getLogger(PlanningLine.class);

    public CustomGesturePlugin gesturePlugin;
    public MapCamera mapCamera;
    public SettingsController settingsController;
    public SettingsKeys settingsKeys;
    protected SegmentedLine segmentedLine;
    /**
     * Starts empty via createInitialFeatures(null); the Parcel constructor fills it, and
     * attachLine hands it to the manager, preferring any restored contents over the features
     * passed in.
     */
    public final List features = createInitialFeatures(null);
    /**
     * Min/max trackers reused by computeBounds, which resets both on every call.
     */
    public final LatitudeExtremityMonitor latitudeMonitor = new LatitudeExtremityMonitor();
    public final LongitudeExtremityMonitor longitudeMonitor = new LongitudeExtremityMonitor();

    /**
     * Undo/redo availability, written only here and exposed read-only through canUndo and canRedo,
     * which undoLineState and redoLineState check first; LiveData.setValue must be called on the
     * main thread.
     */
    public final MutableLiveData canUndoData = new MutableLiveData<>(false);
    public final MutableLiveData canRedoData = new MutableLiveData<>(false);
    public final LiveData<Boolean> canUndo = canUndoData;
    public final LiveData<Boolean> canRedo = canRedoData;

    @Nullable
    protected PlanningLineListener planningLineListener;
    protected boolean hasPendingChanges;
    /** The user changed the line (each change first pushes its undo state); planning that ends drops it. */
    protected boolean hasEdits;
    protected DrawingMode drawingMode = DrawingMode.NONE;
    protected boolean isDestroyed = false;
    /**
     * Snapshots from saveLineState, newest at index 0. undoStackPosition is the index of the
     * snapshot currently shown, or -1 when the live line is newer than every snapshot.
     */
    protected List<Bundle> undoStack = new ArrayList<>();
    protected int undoStackPosition = -1;
    /**
     * When true, pushLineState returns without saving; map clicks set it right after their own
     * push, so later pushes are skipped until setPreventUndoStackPush clears it.
     */
    protected boolean pushLock = false;
    /**
     * Extra state stored with every snapshot; applyLineState replaces it with the bundle held by
     * the applied snapshot.
     */
    public Bundle opaqueState = new Bundle();
    /**
     * A ready snapshot that pushLineState and undoLineState use instead of taking a fresh one,
     * then set back to null.
     */
    public Bundle pendingState = null;
    /**
     * Set by the first pushLineState, so the memory-pressure listener is added only once.
     */
    public boolean memoryListenerRegistered = false;
    /**
     * The long-press tip; the next map click or release dismisses it and drops the reference.
     */
    public Snackbar snackbar = null;

    public PlanningLine() {
    }

    /**
     * Restores only the feature list written by writeToParcel; listeners, manager and undo history
     * are not read from the parcel.
     */
    public PlanningLine(Parcel in) {
        in.readList(this.features, SegmentedLineFeature.class.getClassLoader());
    }

    /**
     * A null data gets a new Waypoint at position, and a null annotation is made by the factory
     * for pointType; loadRoute passes a non-null annotation only when reusing the first point's
     * annotation for the end point.
     */
    public SegmentedLinePointFeature createControlPointFeature(
            Point position,
            @Nullable Waypoint data,
            @Nullable CustomPointAnnotationOptions controlPointAnnotation,
            ControlPointType pointType
    ) {
        SegmentedLinePointFeature controlPoint = new SegmentedLinePointFeature(position);
        controlPoint.setData(data != null ? data : new Waypoint(position));
        controlPoint.setControlPointAnnotation(controlPointAnnotation != null ?
                controlPointAnnotation :
                getPlanningLineAnnotationFactory().createControlPoint(controlPoint, pointType));
        return controlPoint;
    }

    /**
     * Wraps line in a feature and attaches a factory-made segment of lineType; loadRoute then
     * reads the feature's data as a PlanningLineSegment.
     */
    public SegmentedLineLineStringFeature createSegmentFeature(LineString line, PlanningLineSegment.LineType lineType) {
        SegmentedLineLineStringFeature segmentFeature = new SegmentedLineLineStringFeature(line);
        segmentFeature.setSegment(getPlanningLineAnnotationFactory().createSegment(segmentFeature, lineType));
        return segmentFeature;
    }

    /**
     * Null gives an empty list; otherwise a single start point with Waypoint data and no
     * annotation yet, which appendSegment uses for the first tap on an empty line.
     */
    public List createInitialFeatures(Point startPoint) {
        if (startPoint != null) {
            SegmentedLineFeature startFeature = new SegmentedLinePointFeature(startPoint);
            startFeature.setData(new Waypoint(startPoint));
            return Lists.newArrayList(startFeature);
        } else {
            return Lists.newArrayList();
        }
    }

    /**
     * Hook read by loadRoute: when true, the Start point's annotation is reused for the End point.
     */
    public boolean shouldReuseFirstControlPoint() {
        return false;
    }

    public abstract PlanningLineAnnotationFactory getPlanningLineAnnotationFactory();

    public abstract SegmentedLineManager getSegmentedLineManager();

    /**
     * Must run before any other line operation: wires the map click and long-click listeners,
     * gives the manager the factory and this update listener, then creates the SegmentedLine.
     * initialFeatures is used only while features is still empty, for example when nothing was
     * restored from a Parcel.
     */
    public final void attachLine(@Nullable List initialFeatures) {
        gesturePlugin.addOnMapClickListener(this);
        gesturePlugin.addOnMapLongClickListener(this);
        gesturePlugin.reapplyListeners();

        getSegmentedLineManager().setSegmentedLineAnnotationFactory(getPlanningLineAnnotationFactory());
        getSegmentedLineManager().addOnSegmentedLineUpdatedListener(this);

        List initialFeaturesList = features;
        if (initialFeaturesList.isEmpty() && initialFeatures != null) {
            initialFeaturesList.addAll(initialFeatures);
        }

        segmentedLine = getSegmentedLineManager().create(initialFeaturesList);
    }

    /**
     * Sets the flag that pushLineState checks first.
     */
    public void setPreventUndoStackPush(boolean preventUndoStackPush) {
        this.pushLock = preventUndoStackPush;
    }

    /**
     * Rebuilds the line from stored waypoints and track segments, where segment i joins waypoint i
     * to waypoint i+1, so segments needs at least waypoints.size() - 1 entries and waypoints at
     * least one. Example: three waypoints and two segments give [Start, segment, Normal, segment,
     * End].
     */
    public final void loadRoute(TrackWaypointSegmentData trackWaypointSegmentData) {
        if (segmentedLine == null) {
            throw new IllegalStateException("Unable to load route before creating SegmentedLine.");
        }

        List<Waypoint> waypoints = trackWaypointSegmentData.getWaypoints();
        List<List<Location>> segments = trackWaypointSegmentData.getSegments();
        List<SegmentedLineFeature<?, ?>> newFeatures = new ArrayList<>(waypoints.size() * 2 + 1);
        CustomPointAnnotationOptions reusableControlPointOptions = null;

        // The last waypoint is left for after the loop because it has no outgoing segment and is
        // typed End; the first one is typed Start and the rest Normal.
        for (int i = 0; i < waypoints.size()-1; i++) {
            Waypoint waypoint = waypoints.get(i);
            Point controlPointPosition = GeometryUtil.pointFromLocation(waypoint.getLocation());
            List<Point> segmentPoints = GeometryUtil.pointsFromLocations(segments.get(i));
            LineString lineString = LineString.fromLngLats(segmentPoints);
            SegmentedLineFeature lineFeature = createSegmentFeature(lineString, PlanningLineSegment.LineType.STRAIGHT);
            PlanningLineSegment planningLineSegment = (PlanningLineSegment) lineFeature.getData();

            // Route segments take the stored geometry as their ROUTED output, with needsRouting
            // set false and pointIds cleared, instead of keeping the STRAIGHT type they were
            // created with.
            if (planningLineSegment instanceof RoutePlanningLineSegment) {
                RoutePlanningLineSegment routeLineSegment = (RoutePlanningLineSegment) planningLineSegment;
                routeLineSegment.loadOutputRoute(lineString, PlanningLineSegment.LineType.ROUTED);
                routeLineSegment.pointIds = null;
                routeLineSegment.splitData = routeLineSegment.splitData;
                routeLineSegment.needsRouting = false;
                routeLineSegment.setLineString(LineString.fromLngLats(segmentPoints));
            }

            ControlPointType pointType = i == 0 ? ControlPointType.Start : ControlPointType.Normal;
            SegmentedLinePointFeature controlPointFeature = createControlPointFeature(
                    controlPointPosition,
                    waypoint,
                    null,
                    pointType
            );
            newFeatures.add(controlPointFeature);
            newFeatures.add(lineFeature);

            // Remembers the Start point's annotation, which then stands in for a factory-made one
            // on the End point.
            if (shouldReuseFirstControlPoint() && reusableControlPointOptions == null) {
                reusableControlPointOptions = controlPointFeature.getControlPointAnnotation();
            }
        }

        Waypoint waypoint = StaticHelpers.getFromEnd(waypoints, 1);
        Point controlPointPosition = GeometryUtil.pointFromLocation(waypoint.getLocation());
        SegmentedLinePointFeature controlPoint = createControlPointFeature(
                controlPointPosition,
                waypoint,
                reusableControlPointOptions,
                ControlPointType.End
        );
        newFeatures.add(controlPoint);

        // The whole feature list is replaced and the manager initialized with it; route listeners
        // are then told the elevations changed.
        segmentedLine.setFeatures(newFeatures);
        getSegmentedLineManager().initialize(segmentedLine);
        if (planningLineListener instanceof RoutePlanningLineListener) {
            ((RoutePlanningLineListener) planningLineListener).onElevationsChanged();
        }
    }

    /**
     * Requires canUndo. If the live line is not on the stack yet (position -1), it is saved at
     * index 0 first so redo can return to it; the position then moves one step older and that
     * snapshot is applied. Example: stack [A], position -1, live line B gives [B, A] at position 1
     * with A shown; undo turns off because 1 is the last index, and redo turns on.
     */
    public void undoLineState() {
        if (!Boolean.TRUE.equals(canUndo.getValue())) {
            return;
        }
        if (undoStackPosition <= -1) {
            trimUndoStack(50);
            if (pendingState == null) {
                pendingState = saveLineState();
            }
            undoStack.add(0, pendingState);
            pendingState = null;
            undoStackPosition = 0;
        }
        undoStackPosition++;
        applyLineState();
        logger.trace("Undo stack position after undo: {}/{}", undoStackPosition, undoStack.size());
        canUndoData.setValue((undoStack.size() > 1) && (undoStackPosition < undoStack.size() - 1));
        canRedoData.setValue(true);
    }

    /**
     * Requires canRedo; moves one step newer and applies it. Continuing the undo example, position
     * 0 shows B again and redo turns off since nothing is newer.
     */
    public void redoLineState() {
        if (!Boolean.TRUE.equals(canRedo.getValue())) {
            return;
        }
        undoStackPosition--;
        applyLineState();
        logger.trace("Undo stack position after redo: {}/{}", undoStackPosition, undoStack.size());
        canUndoData.setValue(true);
        canRedoData.setValue(undoStackPosition > 0);
    }

    /**
     * Hook run by applyLineState before the features are replaced; does nothing here.
     */
    public void cancelLookups() {}

    /**
     * Stores opaqueState plus one bundle per feature under "features"; when the SegmentedLine has
     * no feature list only opaqueState is stored. attachLine must have run.
     */
    public final Bundle saveLineState() {
        Bundle result = new Bundle();
        result.putBundle("opaqueState", opaqueState);
        List features = segmentedLine.getFeatures();
        if (features != null) {
            ArrayList<Bundle> featureBundles = new ArrayList<>(features.size());
            for (Object feature : features) {
                Bundle bundle = new Bundle();
                ((SegmentedLineFeature) feature).writeToBundle(bundle);
                featureBundles.add(bundle);
            }
            result.putParcelableArrayList("features", featureBundles);
        }
        return result;
    }

    /**
     * Applies the snapshot at undoStackPosition; an out-of-range position or missing entry is
     * logged and ignored. Features are rebuilt from their bundles, pending lookups are cancelled,
     * and the manager updates the line.
     */
    public final void applyLineState() {
        if (undoStackPosition < 0) {
            logger.error("Attempting to apply line state without saving unsaved state data to stack");
            return;
        } else if (undoStackPosition >= undoStack.size()) {
            logger.error("Attempting to apply line state but out-of-bounds stack position");
            return;
        }
        Bundle state = undoStack.get(undoStackPosition);
        if (state == null) {
            logger.error("Attempting to apply line state but unable to get bundle for position {}", undoStackPosition);
            return;
        }
        opaqueState = state.getBundle("opaqueState");
        List<Bundle> featureBundles = state.getParcelableArrayList("features");
        if (featureBundles != null) {
            List<SegmentedLineFeature<?, ?>> features = new ArrayList<>(featureBundles.size());
            for (Bundle featureBundle : featureBundles) {
                features.add(SegmentedLineFeature.fromBundle(featureBundle));
            }
            cancelLookups();
            segmentedLine.setFeatures(features);
            getSegmentedLineManager().update(segmentedLine);
        }
    }

    /**
     * Turns the line into an out-and-back: every feature except the last is taken from the end
     * backwards, rebuilt, reversed and appended. Example: [P0, S0, P1, S1, P2] becomes [P0, S0,
     * P1, S1, P2, S1', P1', S0', P0'], with P2 as the turning point.
     */
    public void appendMirror() {
        List features = segmentedLine.getFeatures();
        if (features == null) {
            return;
        }

        getSegmentedLineManager().prepareForUpdate();

        // The indices keep pointing at the original features because new ones are only added after
        // them.
        for (int i = features.size() - 2; i >= 0; i--) {
            SegmentedLineFeature feature = (SegmentedLineFeature) features.get(i);
            if (feature instanceof SegmentedLinePointFeature) {
                feature = new SegmentedLinePointFeature((SegmentedLinePointFeature) feature);
            } else if (feature instanceof SegmentedLineLineStringFeature) {
                feature = new SegmentedLineLineStringFeature((SegmentedLineLineStringFeature) feature);
            }

            reverseFeature(feature);

            features.add(feature);
        }

        segmentedLine.setFeatures(features);
        getSegmentedLineManager().update(segmentedLine);
    }

    /**
     * Reverses the feature order and then each feature's own direction, so the line runs from its
     * old end to its old start.
     */
    public void reverse() {
        List features = segmentedLine.getFeatures();
        if (features == null) {
            return;
        }

        getSegmentedLineManager().prepareForUpdate();

        Collections.reverse(features);

        for (Object feature : features) {
            reverseFeature((SegmentedLineFeature) feature);
        }

        segmentedLine.setFeatures(features);
        getSegmentedLineManager().update(segmentedLine);
    }

    /**
     * Adds a tapped point to a line that is kept closed back to its start point. With no features
     * the tap becomes the start point; with a lone start point P0 the list becomes [P0, P0→E, E,
     * E→P0, P0]; otherwise the new point goes just before the closing point.
     */
    public void appendSegment(Point endPoint) {
        if (planningLineListener != null) {
            planningLineListener.onPointAdded(false, false);
        }
        getSegmentedLineManager().prepareForUpdate();

        List currentFeatures = segmentedLine.getFeatures();

        if (currentFeatures == null || currentFeatures.isEmpty()) {
            currentFeatures = createInitialFeatures(endPoint);
        } else if (currentFeatures.size() < 3) {
            addSegmentAndPoint(endPoint, currentFeatures);
            Point startPoint = (Point) ((SegmentedLineFeature) currentFeatures.get(0)).getGeometry();
            addSegmentAndPoint(startPoint, currentFeatures);
        } else {
            // Counted from the end: the closing point, the closing segment and the point before
            // it. The closing segment is redrawn from the new point to the closing point, and a
            // new segment from the point before it is inserted ahead of it. Example: [P0, S0, E1,
            // S1, P0] with secondToLastIndex 3 becomes [P0, S0, E1, E1→E2, E2, S1 (now E2→P0),
            // P0].
            SegmentedLinePointFeature lastPoint = (SegmentedLinePointFeature) StaticHelpers.getFromEnd(currentFeatures, 1);
            SegmentedLineLineStringFeature lastSegment = (SegmentedLineLineStringFeature) StaticHelpers.getFromEnd(currentFeatures, 2);
            SegmentedLinePointFeature secondToLastPoint = (SegmentedLinePointFeature) StaticHelpers.getFromEnd(currentFeatures, 3);

            LineString lastLine = getPlanningLineAnnotationFactory().createLineString(endPoint, lastPoint.getGeometry());
            lastSegment.setGeometry(lastLine);
            currentFeatures.set(currentFeatures.size() - 2, lastSegment);

            LineString newSegmentLine = getPlanningLineAnnotationFactory().createLineString(secondToLastPoint.getGeometry(), endPoint);
            SegmentedLineLineStringFeature newSegment = new SegmentedLineLineStringFeature(newSegmentLine);
            newSegment.setSegment(getPlanningLineAnnotationFactory().createSegment(newSegment, PlanningLineSegment.LineType.STRAIGHT));
            int secondToLastIndex = currentFeatures.size() - 2;
            currentFeatures.add(secondToLastIndex, newSegment);

            SegmentedLinePointFeature newEndPoint = new SegmentedLinePointFeature(endPoint);
            newEndPoint.setData(new Waypoint(endPoint));
            // the new point goes between the new segment and the closing segment
            int lastIndex = secondToLastIndex + 1;
            currentFeatures.add(lastIndex, newEndPoint);
        }

        segmentedLine.setFeatures(currentFeatures);
        getSegmentedLineManager().update(segmentedLine);
    }

    /**
     * Appends a straight segment from the list's last feature, which must be a point, to endPoint,
     * then a new point with Waypoint data at endPoint.
     */
    public final void addSegmentAndPoint(Point endPoint, List currentFeatures) {
        SegmentedLinePointFeature lastPoint = (SegmentedLinePointFeature) StaticHelpers.getFromEnd(currentFeatures, 1);
        LineString newLine = getPlanningLineAnnotationFactory().createLineString(
                lastPoint.getGeometry(),
                endPoint
        );
        SegmentedLineLineStringFeature newSegmentFeature = new SegmentedLineLineStringFeature(newLine);
        CustomPolylineAnnotationOptions newSegment = getPlanningLineAnnotationFactory().createSegment(newSegmentFeature, PlanningLineSegment.LineType.STRAIGHT);
        newSegmentFeature.setSegment(newSegment);
        currentFeatures.add(newSegmentFeature);

        SegmentedLinePointFeature newEndPoint = new SegmentedLinePointFeature(endPoint);
        newEndPoint.setData(new Waypoint(endPoint));
        currentFeatures.add(newEndPoint);
    }

    /**
     * Flips a feature in place. Segment annotations are made active, and segment data gets its
     * line string reversed and a ROUTED output type cleared to null, so a reversed segment no
     * longer reports ROUTED output.
     */
    public final void reverseFeature(SegmentedLineFeature feature) {
        feature.reverseGeometry();
        if (feature instanceof SegmentedLineLineStringFeature) {
            CustomPolylineAnnotationOptions segment = ((SegmentedLineLineStringFeature) feature).getSegment();
            if (segment != null) {
                getPlanningLineAnnotationFactory().makeSegmentActive(segment);
            }
        }
        if (feature.getData() instanceof PlanningLineSegment) {
            PlanningLineSegment segmentData = (PlanningLineSegment) feature.getData();
            segmentData.reverseLineString();
            if (segmentData.getOutputLineType() == PlanningLineSegment.LineType.ROUTED) {
                segmentData.setOutputLineType(null);
            }
        }
    }

    /**
     * Call before changing the line, so the pre-change state is what undo restores. The first push
     * registers this object for memory-pressure callbacks. position + 1 entries are removed from
     * the top, the newer snapshots and the shown one, and a fresh snapshot of the live line
     * replaces them. Example: [C, B, A] at position 1 (B shown) becomes [A], then [live, A] at
     * position -1.
     */
    public void pushLineState() {
        if (pushLock) {
            logger.trace("Undo stack push locked");
            return;
        }
        hasEdits = true;
        if (!memoryListenerRegistered) {
            MapApplication.getInstance().getMainActivity().addMemoryPressureListener(this);
            memoryListenerRegistered = true;
        }
        while (undoStackPosition >= 0) {
            undoStack.remove(0);
            undoStackPosition--;
        }
        // Entries at index 50 and beyond are dropped before the new one goes on top.
        trimUndoStack(50);
        if (pendingState == null) {
            pendingState = saveLineState();
        }
        undoStack.add(0, pendingState);
        pendingState = null;

        // The position is -1 here and the stack holds at least the new entry, so undo turns on and
        // redo off.
        canUndoData.setValue(undoStackPosition < undoStack.size());
        canRedoData.setValue(false);
        logger.trace("Undo stack push- new size: {}, position: {}", undoStack.size(), undoStackPosition);
    }

    /**
     * Removes the oldest entries (highest indices) until at most newMaxUndos remain, pulls the
     * position back inside the stack, and recomputes both flags; with position -1, canUndo is true
     * whenever any snapshot remains and canRedo is false.
     */
    public final void trimUndoStack(int newMaxUndos) {
        for (int i = undoStack.size() - 1; i >= newMaxUndos; i--) {
            undoStack.remove(i);
        }
        if (undoStackPosition >= undoStack.size()) {
            undoStackPosition = undoStack.size() - 1;
        }
        canUndoData.setValue(undoStackPosition < undoStack.size() - 1);
        canRedoData.setValue(undoStackPosition > 0);
    }

    /**
     * Levels not listed keep a quarter of the stack but at least 10. Example with 30 snapshots:
     * moderate keeps max(15, 5) = 15 and the default keeps max(7, 10) = 10; a limit at or above
     * the size removes nothing.
     */
    @Override
    public void onTrimMemory(int level) {
        // moderate pressure keeps half the undo states, the listed severe levels keep only one
        int newMaxUndos;
        switch(level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:
                newMaxUndos = Math.max((int) (undoStack.size() * 0.5), 5);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                newMaxUndos = 1;
                break;
            default:
                newMaxUndos = Math.max((int) (undoStack.size() * 0.25), 10);
                break;
        }

        trimUndoStack(newMaxUndos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final void release() {
        // The gesture and update listeners are removed before the manager is destroyed. A released
        // line (planning ended: saved, refused or cleared) keeps no edits to lose.
        isDestroyed = true;
        hasPendingChanges = false;
        gesturePlugin.removeOnMapClickListener(this);
        gesturePlugin.removeOnMapLongClickListener(this);
        getSegmentedLineManager().removeOnSegmentedLineUpdatedListener(this);
        getSegmentedLineManager().destroy();

        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    @Override
    public void onSnapCanceled() {
        UIUtils.showDefaultToast(R.string.draw_snap_failed);
    }

    /**
     * South-west comes from the minimum longitude and latitude, north-east from the maximums; null
     * before attachLine, with no feature list, or when either monitor has no data.
     */
    public final CoordinateBounds computeBounds() {
        ArrayList coords = getCoordinates();
        if (coords == null) {
            return null;
        }

        latitudeMonitor.reset();
        longitudeMonitor.reset();
        for (Object coord : coords) {
            Point point = (Point) coord;
            this.latitudeMonitor.update(point.latitude());
            this.longitudeMonitor.update(point.longitude());
        }
        if (latitudeMonitor.hasData() && longitudeMonitor.hasData()) {
            Point southWest = Point.fromLngLat(longitudeMonitor.getMin(), latitudeMonitor.getMin());
            Point northEast = Point.fromLngLat(longitudeMonitor.getMax(), latitudeMonitor.getMax());
            return new CoordinateBounds(southWest, northEast, false);
        } else {
            return null;
        }
    }

    // returns all the coordinates from the line; segments without a line string
    // are segmentized between their start and end points
    public final ArrayList<Point> getCoordinates() {
        List<SegmentedLineFeature<?, ?>> features = segmentedLine != null ? segmentedLine.getFeatures() : null;
        if (features == null) {
            return null;
        }
        // Only features whose data is a PlanningLineSegment are read; control points add nothing
        // beyond the segments' own ends.
        ArrayList<PlanningLineSegment> segments = new ArrayList<>();
        for (SegmentedLineFeature feature : features) {
            if (feature.getData() instanceof PlanningLineSegment) {
                segments.add((PlanningLineSegment) feature.getData());
            }
        }
        ArrayList<Point> coordinates = new ArrayList<>();
        // Null at first, so the first segment's first point is always kept. Example: segments A-B
        // and B-C give [A, B, C].
        Point currentPoint = null;
        for (PlanningLineSegment planningLineSegment : segments) {
            LineString lineString = planningLineSegment.getLineString();
            List<Point> segmentPoints;
            if (lineString != null && !lineString.coordinates().isEmpty()) {
                segmentPoints = lineString.coordinates();
            } else {
                Point startPoint = planningLineSegment.getStartPoint();
                Point endPoint = planningLineSegment.getEndPoint();
                segmentPoints = getPlanningLineAnnotationFactory()
                        .createLineString(GeoMath.createSegmentizedPoints(startPoint, endPoint)).coordinates();
            }
            for (int index = 0; index < segmentPoints.size(); index++) {
                Point point = segmentPoints.get(index);
                // skip a segment's first point when it repeats the previous segment's last point
                if (index != 0 || !point.equals(currentPoint)) {
                    coordinates.add(point);
                    currentPoint = point;
                }
            }
        }
        return coordinates;
    }

    /**
     * Clears every point, segment and midpoint annotation and hands the features back so the
     * manager recreates them, using update while hasPendingChanges is set and initialize
     * otherwise; throws before attachLine.
     */
    public final void refreshAnnotations() {
        if (segmentedLine == null) {
            throw new IllegalStateException("Unable to recreate annotation before creating SegmentedLine.");
        }

        List<SegmentedLineFeature<?, ?>> features = segmentedLine.getFeatures();
        if (features == null) {
            return;
        }

        for (SegmentedLineFeature feature : features) {
            if (feature instanceof SegmentedLinePointFeature) {
                ((SegmentedLinePointFeature) feature).setControlPointAnnotation(null);
            } else if (feature instanceof SegmentedLineLineStringFeature) {
                SegmentedLineLineStringFeature lineFeature = (SegmentedLineLineStringFeature) feature;
                lineFeature.setMidPoint(null);
                lineFeature.setSegment(null);
            }
        }

        segmentedLine.setFeatures(features);
        if (hasPendingChanges) {
            getSegmentedLineManager().update(segmentedLine);
        } else {
            getSegmentedLineManager().initialize(segmentedLine);
        }
    }

    /**
     * Control point positions in line order, without segment geometry; null before attachLine or
     * with no feature list.
     */
    public final ArrayList<Point> getPoints() {
        List<SegmentedLineFeature<?, ?>> features = segmentedLine != null ? segmentedLine.getFeatures() : null;
        if (features == null) {
            return null;
        }
        ArrayList<Point> points = new ArrayList<>();
        for (SegmentedLineFeature feature : features) {
            if (feature instanceof SegmentedLinePointFeature) {
                points.add((Point) feature.getGeometry());
            }
        }
        return points;
    }

    /**
     * Counterpart of the Parcel constructor: only the features are written, so attachLine must
     * have run.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(segmentedLine.getFeatures());
    }

    /**
     * While the manager is dragging, the click is left unhandled. Otherwise the tip closes, the
     * current line is pushed for undo before the point is appended, and further pushes are locked.
     */
    @Override
    public boolean onMapClick(final Point point) {
        if (getSegmentedLineManager().isDragging()) {
            return false;
        }
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
        pushLineState();
        setPreventUndoStackPush(true);
        appendSegment(point);
        return true;
    }

    /**
     * The tip is shown only while its settings flag is unset, and the flag is set before showing
     * it; the empty action handler leaves the button just closing the snackbar. The point is then
     * appended as in onMapClick.
     */
    @Override
    public boolean onMapLongClick(final Point point) {
        if (getSegmentedLineManager().isDragging()) {
            return false;
        }
        if (!settingsController.getBoolean(settingsKeys.KEY_AREA_PLANNING_LINE_LONG_PRESS_TIP_SHOWN(), false)) {
            settingsController.putBoolean(settingsKeys.KEY_AREA_PLANNING_LINE_LONG_PRESS_TIP_SHOWN(), true);
            snackbar = Snackbar.make(MapApplication.getInstance().getMainActivity().getMapView(),
                    R.string.planning_snackbar_long_press_message, Snackbar.LENGTH_INDEFINITE);
            ViewGroup.LayoutParams layoutParams = snackbar.getView().getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                // Placed below the status bar, offset further by UIUtils.getPixelValue(60).
                params.topMargin = MapApplication.getInstance().getMainActivity().getStatusBarHeight() +
                        UIUtils.getPixelValue(60);
                snackbar.getView().setLayoutParams(params);
            }
            snackbar
                .setBackgroundTint(UIUtils.getThemedColor(R.attr.colorOnBackground))
                .setActionTextColor(UIUtils.getThemedColor(R.attr.colorAccent))
                .setAction(R.string.planning_snackbar_dismiss, view -> { })
                .show();
        }
        pushLineState();
        setPreventUndoStackPush(true);
        appendSegment(point);
        return true;
    }

    /**
     * Only control point taps reach the listener, whose answer is returned; every other case
     * returns false.
     */
    @Override
    public boolean onFeatureClicked(final SegmentedLineFeature feature) {
        if (planningLineListener != null && feature instanceof SegmentedLinePointFeature) {
            return planningLineListener.onPointClicked((SegmentedLinePointFeature) feature);
        }
        return false;
    }
}
