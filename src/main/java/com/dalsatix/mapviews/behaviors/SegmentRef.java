/*
 * Keeps the download box's corner handles, fill and circles in step while a handle is dragged. A
 * drag finds the handle's position, moves that corner and recomputes its two neighbours in the
 * view model's five-point box. It then redraws the fill and circles and sets flag. Drag finish
 * redraws the outline, and the handles as well when flag is set.
 */
package com.dalsatix.mapviews.behaviors;

import androidx.lifecycle.MutableLiveData;

import com.dalsatix.mapbox.annotations.CustomCircleAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomCircleAnnotationOptions;
import com.dalsatix.mapbox.annotations.interfaces.CustomOnCircleAnnotationDragListener;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

import app.download2.MapDownloadViewModel;
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel;

/**
 * Drag listener of the download box corner handles. Pairs a mutable flag, initially false, with
 * its DownloadMapBehavior owner; the flag marks a drag that moved the box, so drag finish redraws
 * the handles once.
 */
public final class SegmentRef implements CustomOnCircleAnnotationDragListener {
    public boolean flag;

    public final DownloadMapBehavior owner;

    public SegmentRef(DownloadMapBehavior owner) {
        this.owner = owner;
    }

    @Override
    public void onAnnotationDrag(CustomCircleAnnotationOptions annotation) {
        ArrayList<CustomCircleAnnotationOptions> handles = owner.getDragHandleAnnotations();
        if (handles.isEmpty()) {
            owner.getLogger().getValue().warn("cannot drag with an empty handles box");
            return;
        }
        // only the first handle matching the dragged annotation is handled
        int index = -1;
        for (int i = 0; i < handles.size(); i++) {
            if (handles.get(i) == annotation) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        Point newPoint = annotation.getGeometry();
        if (newPoint != null) {
            SaveAndDownloadViewModel viewModel = owner.getViewModel().getValue();
            MutableLiveData<List<Point>> boundsData = viewModel.getDownloadBoxPoints();
            List<Point> box = boundsData.getValue();
            if (box != null) {
                if (index >= box.size()) {
                    owner.getLogger().getValue().warn("Invalid index in updatePoint " + index);
                } else {
                    List<Point> newBox = new ArrayList<>(box);
                    newBox.set(index, newPoint);
                    // These are the two neighbours of the dragged corner on a four-corner ring:
                    // (index+3)%4 is the previous corner and (index+5)%4 the next. For example,
                    // index 0 gives 3 and 1, and index 2 gives 1 and 3.
                    int oneIndex = (index + 3) % 4;
                    int twoIndex = (index + 5) % 4;
                    Point one = MapDownloadViewModel.Companion.getCornerPoint(box, newPoint, index, oneIndex);
                    // A null from getCornerPoint leaves that neighbour where it was.
                    if (one != null) {
                        newBox.set(oneIndex, one);
                    }
                    Point two = MapDownloadViewModel.Companion.getCornerPoint(box, newPoint, index, twoIndex);
                    if (two != null) {
                        newBox.set(twoIndex, two);
                    }
                    // Closing the ring needs at least five entries. Slot 4 is overwritten with
                    // corner 0, so dragging a handle at index 4 ends with corner 0's point.
                    newBox.set(4, newBox.get(0));
                    // setValue must run on the main thread, as LiveData requires.
                    boundsData.setValue(newBox);
                }
            }
        }

        // The redraw runs even when the point, box or index check failed, using whatever box the
        // view model now holds.
        DownloadMapBehavior.updateFillPolygon(owner);
        ArrayList<CustomCircleAnnotationOptions> circles = owner.getCircleAnnotations();
        List<Point> currentBox = owner.getViewModel().getValue().getDownloadBoxPoints().getValue();
        if (currentBox != null) {
            for (int i = 0; i < circles.size(); i++) {
                if (i < currentBox.size()) {
                    circles.get(i).setGeometry(currentBox.get(i));
                } else {
                    owner.getLogger().getValue().warn("updateCircles live data does not have index " + i);
                }
            }
            CustomCircleAnnotationManager circleManager = owner.getCircleAnnotationManager();
            if (circleManager != null) {
                circleManager.update(circles);
            }
        } else {
            owner.getLogger().getValue().error("nothing in the download box to draw");
        }
        // flag is set for every drag of a known handle, whether or not the box changed.
        flag = true;
    }

    @Override
    public void onAnnotationDragFinished(CustomCircleAnnotationOptions annotation) {
        // The outline is redrawn whether or not the box moved.
        DownloadMapBehavior.updateOutlinePolygon(owner);
        if (flag) {
            // Cleared first, so a later finish without a drag skips this handle update.
            flag = false;
            ArrayList<CustomCircleAnnotationOptions> handlePoints = owner.getDragHandleAnnotations();
            CustomCircleAnnotationManager manager = owner.getDragHandleManager();
            List<Point> currentBox = owner.getViewModel().getValue().getDownloadBoxPoints().getValue();
            if (manager == null || handlePoints.isEmpty()) {
                owner.getLogger().getValue().warn("cannot update handles with null box or manager");
            }
            // Handles are set from the box whenever it has a value, even when the manager is null
            // or there are no handles.
            if (currentBox != null) {
                for (int i = 0; i < handlePoints.size(); i++) {
                    if (i < currentBox.size()) {
                        handlePoints.get(i).setGeometry(currentBox.get(i));
                    } else {
                        owner.getLogger().getValue().warn("updateHandles live data does not have index " + i);
                    }
                }
                if (manager != null) {
                    manager.update(handlePoints);
                }
            } else {
                owner.getLogger().getValue().error("cannot update handles, nothing in the download box to draw");
            }
        }
        // The owner leaves the dragging state, matching drag start.
        owner.setDragging(false);
    }

    @Override
    public void onAnnotationDragStarted(CustomCircleAnnotationOptions annotation) {
        owner.setDragging(true);
    }
}
