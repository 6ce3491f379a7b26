/*
 * Turns a tap on a segmented line's control point into a feature-click event. The point's position
 * in the control point list is doubled to find its entry in the feature list, and listeners are
 * asked in turn until one consumes the click.
 */
package com.dalsatix.mapbox.interaction;

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions;
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationClickListener;

public final class SegmentedLineClickHandler implements CustomOnPointAnnotationClickListener {
  public final SegmentedLine segmentedLine;

  public SegmentedLineClickHandler(SegmentedLine segmentedLine) {
    this.segmentedLine = segmentedLine;
  }

  @Override
  public final boolean onAnnotationClick(CustomPointAnnotationOptions controlPoint) {
    if (segmentedLine.listeners != null) {
      if (segmentedLine.features == null) {
        throw new IllegalStateException("Features cannot be null.");
      }
      // indexOf gives -1 when the tapped point is not one of this line's control points; then no
      // listener is called and the click is not consumed.
      var controlPointIndex = segmentedLine.controlPointList.indexOf(controlPoint);
      if (controlPointIndex >= 0) {
        for (SegmentedLineManager.SegmentedLineListener listener : segmentedLine.listeners) {
          // this is to get the *Feature* index, which interleaves control points and bridge
          // (non-control) points
          var featureIndex = controlPointIndex * 2;
          // The first listener returning true stops the loop; for example, control point 2 reports
          // feature entry 4.
          if (listener.onFeatureClicked(segmentedLine.features.get(featureIndex))) return true;
        }
      }
    }
    return false;
  }
}
