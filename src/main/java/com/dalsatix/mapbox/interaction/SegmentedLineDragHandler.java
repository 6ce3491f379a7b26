/*
 * Keeps a segmented line's segments and midpoints in step while one of its control points is
 * dragged. onAnnotationDragStarted copies the line's features and finds the dragged point's index
 * and its neighbouring points, midpoints and segments, wrapping to the other end for polygons.
 * onAnnotationDrag redraws those segments on each move and records them in changedSegments.
 * onAnnotationDragFinished syncs the copied features at the affected indices, notifies listeners
 * and stores the copy back on the line. The fields carry state between these calls, so a drag must
 * begin with onAnnotationDragStarted.
 */
package com.dalsatix.mapbox.interaction;

import androidx.core.util.Preconditions;

import com.dalsatix.mapbox.annotations.CustomAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationDragListener;
import com.dalsatix.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;

import unnamed.StaticHelpers;

public final class SegmentedLineDragHandler implements CustomOnPointAnnotationDragListener {
  public final SegmentedLine segmentedLine;
  /**
   * Neighbours on the preceding side; these three stay null when the dragged point has none, such
   * as the first point of an open line.
   */
  public CustomPointAnnotationOptions previousPoint;
  public CustomPointAnnotationOptions previousMidPoint;
  public CustomPolylineAnnotationOptions previousLine;
  /**
   * Neighbours on the following side; these stay null in the same way for the last point of an
   * open line.
   */
  public CustomPointAnnotationOptions nextPoint;
  public CustomPointAnnotationOptions nextMidPoint;
  public CustomPolylineAnnotationOptions nextLine;
  /**
   * -1 means no drag is in progress, and onAnnotationDragFinished then does nothing.
   */
  public int draggedIndex;
  /**
   * Working copy of the line's features, made at drag start and assigned back to the line only
   * when the drag finishes.
   */
  public ArrayList<SegmentedLineFeature<?, ?>> features;

  public SegmentedLineDragHandler(SegmentedLine segmentedLine) {
    this.segmentedLine = segmentedLine;
    draggedIndex = -1;
  }

  @Override
  public final void onAnnotationDrag(CustomPointAnnotationOptions annotation) {
    System.currentTimeMillis();
    var controlPoint = annotation;

    // A side is redrawn only when its point, midpoint and segment were all found at drag start.
    // The segment runs from the neighbour to the point's current position, and the midpoint is
    // moved to match.
    if (previousPoint != null && previousMidPoint != null && previousLine != null) {
      var newLine =
          segmentedLine
              .annotationFactory
              .createLineString(previousPoint.getGeometry(), controlPoint.getGeometry());
      previousLine.setGeometry(newLine);
      // Keyed by annotation id, so repeated moves overwrite a single entry per segment.
      segmentedLine.changedSegments.put(previousLine.getId(), previousLine);
      SegmentedLine.updateMidPoint(segmentedLine, previousLine.getGeometry(), previousMidPoint);
    }
    if (nextPoint != null && nextMidPoint != null && nextLine != null) {
      var newLine =
          segmentedLine
              .annotationFactory
              .createLineString(controlPoint.getGeometry(), nextPoint.getGeometry());
      nextLine.setGeometry(newLine);
      segmentedLine.changedSegments.put(nextLine.getId(), nextLine);
      SegmentedLine.updateMidPoint(segmentedLine, nextLine.getGeometry(), nextMidPoint);
    }

    System.currentTimeMillis();
  }

  @Override
  public final void onAnnotationDragFinished(CustomPointAnnotationOptions annotation) {
    var controlPoint = annotation;
    Preconditions.checkArgument(features != null);
    if (draggedIndex >= 0) {
      System.currentTimeMillis();
      var controlPointIndex = draggedIndex;
      // Cleared first, so a second finish call for the same drag is ignored.
      draggedIndex = -1;
      // A set, so a feature reached twice, as by the polygon wrap-around, is reported once.
      var changedFeatures = new HashSet<SegmentedLineFeature<?, ?>>(4);
      // this is actually the index in `features`, not `controlPointList`
      var featureIndex = controlPointIndex * 2;

      if (previousLine != null) {
        segmentedLine.changedSegments.put(previousLine.getId(), previousLine);
        // Features interleave points and segments, so the segment before control point i is at
        // 2i-1. For point 0 that gives -1, which wraps to features.size() - 2, for example 5 in a
        // list of 7.
        var previousFeatureIndex = featureIndex - 1;
        if (previousFeatureIndex < 0) {
          previousFeatureIndex = features.size() - 2;
        }
        SegmentedLine.syncFeatureGeometries(segmentedLine, features, previousFeatureIndex);
        CollectionUtils.addIfNotNull(changedFeatures, features.get(previousFeatureIndex));
      }

      // The dragged point's own feature is at 2i.
      SegmentedLine.syncFeatureGeometries(segmentedLine, features, featureIndex);
      CollectionUtils.addIfNotNull(changedFeatures, features.get(featureIndex));
      if (controlPointIndex == 0 && segmentedLine.isClosedPolygon(features)) {
        // if it's a closed polygon and we dragged the first point, also drag the last point
        var firstFeature = features.get(0);
        var lastFeature = (SegmentedLineFeature) StaticHelpers.getFromEnd(features, 1);
        if (firstFeature instanceof SegmentedLinePointFeature
            && lastFeature instanceof SegmentedLinePointFeature) {
          var firstPoint = (SegmentedLinePointFeature) firstFeature;
          var lastPoint = (SegmentedLinePointFeature) lastFeature;
          lastPoint.setGeometry(firstPoint.getGeometry());
          CollectionUtils.addIfNotNull(changedFeatures, lastPoint);
        }
      }

      if (nextLine != null) {
        segmentedLine.changedSegments.put(nextLine.getId(), nextLine);
        // The following segment is at 2i+1, for example 7 for control point 3.
        var nextFeatureIndex = featureIndex + 1;
        SegmentedLine.syncFeatureGeometries(segmentedLine, features, nextFeatureIndex);
        CollectionUtils.addIfNotNull(changedFeatures, features.get(nextFeatureIndex));
      }

      if (segmentedLine.listeners != null) {
        for (SegmentedLineManager.SegmentedLineListener listener : segmentedLine.listeners) {
          listener.onFeaturesUpdated(changedFeatures, false);
        }
      }

      // The copy is committed only after every affected entry has been synced and listeners have
      // been told.
      segmentedLine.features = features;
      controlPoint.setDraggable(true);

      System.currentTimeMillis();
    }
  }

  @Override
  public final void onAnnotationDragStarted(CustomPointAnnotationOptions annotation) {
    var controlPoint = annotation;
    // A drag can only start once the line has features to copy.
    Preconditions.checkArgument(segmentedLine.features != null);
    System.currentTimeMillis();
    if (segmentedLine.listeners != null) {
      for (SegmentedLineManager.SegmentedLineListener listener : segmentedLine.listeners) {
        // Listeners hear of the coming change before any geometry is touched.
        listener.onFeaturesWillUpdate();
      }
    }
    var controlPoints = segmentedLine.controlPointList;
    features = new ArrayList<>(segmentedLine.features);
    // All six neighbour fields are reset so nothing from an earlier drag carries over.
    previousPoint = null;
    previousMidPoint = null;
    previousLine = null;
    nextPoint = null;
    nextMidPoint = null;
    nextLine = null;
    var controlPointCount = controlPoints.size();
    draggedIndex = controlPoints.indexOf(controlPoint);
    var previousIndex = draggedIndex - 1;
    var segments = segmentedLine.segmentList;
    var midPoints = segmentedLine.midPointList;
    if (previousIndex >= 0) {
      previousPoint = controlPoints.get(previousIndex);
      // The midpoint before point i is at index i-1, so the list needs at least i entries, for
      // example 3 for dragged index 3.
      if (midPoints.size() >= draggedIndex) {
        previousMidPoint = midPoints.get(draggedIndex - 1);
      }
      previousLine = segments.get(draggedIndex - 1);
    } else if (segmentedLine.polygon && controlPoints.size() >= 2) {
      // For a polygon's first point, the preceding neighbour is the last control point, for
      // example index 4 of 5, and the closing midpoint and segment share that index.
      previousIndex = controlPointCount - 1;
      previousPoint = controlPoints.get(previousIndex);
      if (midPoints.size() >= controlPointCount) {
        previousMidPoint = midPoints.get(previousIndex);
      } else {
        SegmentedLine.LOGGER.warn("segmented line annotation drag previousMidPoint is null");
      }
      previousLine = segments.get(previousIndex);
    }
    if (previousPoint != null && previousMidPoint != null && previousLine != null) {
      var newLine =
          segmentedLine
              .annotationFactory
              .createLineString(previousPoint.getGeometry(), controlPoint.getGeometry());
      previousLine.setGeometry(newLine);
      SegmentedLine.updateMidPoint(segmentedLine, newLine, previousMidPoint);
    }
    if ((draggedIndex + 1 < controlPointCount)
        || (segmentedLine.polygon && controlPoints.size() >= 2)) {
      // The modulo wraps the last point of a polygon to point 0; for example, dragged index 3 of 4
      // gives neighbour 0.
      nextPoint = controlPoints.get((draggedIndex + 1) % controlPointCount);
      // The midpoint and segment after point i share index i, so midPoints needs more than i
      // entries.
      if (midPoints.size() > draggedIndex) {
        nextMidPoint = midPoints.get(draggedIndex);
      }
      nextLine = segments.get(draggedIndex);
      if (nextPoint != null) {
        var newLine =
            segmentedLine
                .annotationFactory
                .createLineString(controlPoint.getGeometry(), nextPoint.getGeometry());
        // On this side the segment is reshaped here even when no midpoint was found.
        if (nextLine != null) {
          nextLine.setGeometry(newLine);
        }
        if (nextMidPoint != null) {
          SegmentedLine.updateMidPoint(segmentedLine, newLine, nextMidPoint);
        }
      }
    }
    if (segmentedLine.listeners != null) {
      var changedFeatures = new HashSet<SegmentedLineFeature<?, ?>>(4);
      if (previousLine != null) {
        // Same interleaved indexing as onAnnotationDragFinished: 2i-1 for the preceding segment,
        // 2i for the point and 2i+1 for the following segment, with -1 wrapping to features.size()
        // - 2.
        var previousFeatureIndex = draggedIndex * 2 - 1; // expression for the line before the point
        if (previousFeatureIndex < 0) {
          previousFeatureIndex = features.size() - 2;
        }
        CollectionUtils.addIfNotNull(changedFeatures, features.get(previousFeatureIndex));
      }
      CollectionUtils.addIfNotNull(changedFeatures, features.get(draggedIndex * 2));
      if (segmentedLine.polygon && draggedIndex == 0) {
        var lineBeforeLastPoint = (SegmentedLineFeature) StaticHelpers.getFromEnd(features, 1);
        CollectionUtils.addIfNotNull(changedFeatures, lineBeforeLastPoint);
      }
      if (nextLine != null) {
        CollectionUtils.addIfNotNull(changedFeatures, features.get(draggedIndex * 2 + 1));
      }
      for (SegmentedLineManager.SegmentedLineListener listener : segmentedLine.listeners) {
        // Listeners get onFeaturesUpdating here and onFeaturesUpdated when the drag finishes.
        listener.onFeaturesUpdating(changedFeatures);
      }
    }
    System.currentTimeMillis();
  }
}
