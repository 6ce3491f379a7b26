/*
 * Routes drag events for a segmented line's point annotations to one of the line's three inner
 * handlers, chosen once per gesture. The first drag event picks the handler from the list that
 * holds the annotation and from the drawing mode. It stores the handler in the line's
 * dragListener, starts it and hides the other control points. Later events go straight to that
 * handler. Finishing hands the finish to the handler, clears dragListener and rebuilds the hidden
 * control points. Pause and resume reach the current handler only if it supports pausing.
 */
package unnamed;

import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions;
import com.dalsatix.mapbox.annotations.interfaces.CustomAnnotationDragListener;
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPointAnnotationDragListener;
import com.dalsatix.mapbox.annotations.interfaces.CustomPausableOnPointAnnotationDragListener;
import com.dalsatix.mapbox.interaction.DrawingMode;
import com.dalsatix.mapbox.interaction.SegmentedLine;

public final class SegmentedLineDragHandler implements CustomPausableOnPointAnnotationDragListener {
    public final SegmentedLine segmentedLine;
    /**
     * True from the first onAnnotationDrag of a gesture until onAnnotationDragFinished, so a
     * handler is picked only once per gesture.
     */
    public boolean dragging;

    public SegmentedLineDragHandler(SegmentedLine segmentedLine) {
        this.segmentedLine = segmentedLine;
        this.dragging = false;
    }

    @Override
    public void onAnnotationDrag(CustomPointAnnotationOptions annotationOptions) {
        // The first drag event does the setup, because onAnnotationDragStarted here does nothing.
        if (!this.dragging) {
            this.dragging = true;
            SegmentedLine segmentedLine = this.segmentedLine;
            // Pick the handler that matches the kind of annotation being dragged
            if (segmentedLine.controlPointList.contains(annotationOptions)) {
                // Control points go to the freehand handler in FREEHAND mode and to the segment
                // handler in any other mode.
                if (segmentedLine.drawingMode == DrawingMode.FREEHAND) {
                    segmentedLine.dragListener = segmentedLine.freehandDragHandler;
                } else {
                    segmentedLine.dragListener = segmentedLine.segmentHandler;
                }
            } else if (segmentedLine.hiddenControlPointList.contains(annotationOptions)) {
                segmentedLine.dragListener = segmentedLine.hiddenPointDragHandler;
            } else {
                // Every annotation must be one of this line's control or hidden control points. Any other
                // annotation aborts the drag.
                throw new IllegalStateException("Invalid annotation for this SegmentedLine.");
            }
            // The chosen handler is started before this same event is passed to it below, so it
            // sees start, then drag.
            segmentedLine.dragListener.onAnnotationDragStarted(annotationOptions);
            segmentedLine.hideControlPointsExcept(annotationOptions);
        }
        // The field is read again so this path serves every event. The null check covers a gesture
        // whose handler has been cleared.
        CustomAnnotationDragListener customAnnotationDragListener = this.segmentedLine.dragListener;
        if (customAnnotationDragListener != null) {
            customAnnotationDragListener.onAnnotationDrag(annotationOptions);
        }
    }

    @Override
    public void onAnnotationDragFinished(CustomPointAnnotationOptions annotationOptions) {
        // A finish with no tracked drag is ignored, so the hidden points are not rebuilt.
        if (this.dragging) {
            SegmentedLine segmentedLine = this.segmentedLine;
            CustomAnnotationDragListener customAnnotationDragListener = segmentedLine.dragListener;
            if (customAnnotationDragListener != null) {
                customAnnotationDragListener.onAnnotationDragFinished(annotationOptions);
                // Clearing the listener makes the next gesture pick its handler afresh.
                segmentedLine.dragListener = null;
            }
            // Runs after every tracked drag, whether or not a handler was set.
            segmentedLine.createHiddenControlPoints();
            this.dragging = false;
        }
    }

    /**
     * Does nothing; setup happens on the first onAnnotationDrag instead.
     */
    @Override
    public void onAnnotationDragStarted(CustomPointAnnotationOptions annotationOptions) {
    }

    @Override
    public void pauseDrag() {
        CustomOnPointAnnotationDragListener customOnPointAnnotationDragListener = this.segmentedLine.dragListener;
        // With no current handler, or one that can't pause, the instanceof test fails and nothing
        // happens.
        if (customOnPointAnnotationDragListener instanceof CustomPausableOnPointAnnotationDragListener) {
            CustomPausableOnPointAnnotationDragListener pausableListener = (CustomPausableOnPointAnnotationDragListener) customOnPointAnnotationDragListener;
            pausableListener.pauseDrag();
        }
    }

    @Override
    public void resumeDrag() {
        CustomOnPointAnnotationDragListener customOnPointAnnotationDragListener = this.segmentedLine.dragListener;
        if (customOnPointAnnotationDragListener instanceof CustomPausableOnPointAnnotationDragListener) {
            CustomPausableOnPointAnnotationDragListener pausableListener = (CustomPausableOnPointAnnotationDragListener) customOnPointAnnotationDragListener;
            pausableListener.resumeDrag();
        }
    }
}
