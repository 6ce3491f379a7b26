package com.dalsatix.mapviews.behaviors;

import com.dalsatix.mapbox.annotations.CustomCircleAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationOptions;
import com.dalsatix.mapbox.annotations.interfaces.CustomOnPolygonAnnotationDragListener;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.MercatorCoordinate;

import java.util.ArrayList;
import java.util.List;

/**
 * Drag listener of the download box outline: moving the whole box moves the view model's box by
 * the same projected offset. The corner handles are removed while the box moves and rebuilt from
 * the box when the drag finishes.
 */
public final class DownloadBoxDragListener implements CustomOnPolygonAnnotationDragListener {
    public final DownloadMapBehavior owner;

    /** Projected first corner of the box at drag start; null while no box drag runs. */
    public MercatorCoordinate anchor;

    /** Projected outer ring of the box at drag start. */
    public List<MercatorCoordinate> startPoints;

    public DownloadBoxDragListener(DownloadMapBehavior owner) {
        this.owner = owner;
    }

    @Override
    public void onAnnotationDragStarted(CustomPolygonAnnotationOptions annotation) {
        MapboxMap map = owner.getMapboxMap();
        double zoom = map.getCameraState().getZoom();
        // Only the outer ring is captured, so holes do not follow the drag.
        List<Point> ring = annotation.getGeometry().coordinates().get(0);
        anchor = map.project(ring.get(0), zoom);
        List<MercatorCoordinate> projected = new ArrayList<>(ring.size());
        for (Point p : ring) {
            projected.add(map.project(p, zoom));
        }
        startPoints = projected;

        owner.getCircleAnnotations().clear();
        owner.getDragHandleAnnotations().clear();
        CustomCircleAnnotationManager circles = owner.getCircleAnnotationManager();
        if (circles != null) {
            circles.deleteAll();
        }
        CustomCircleAnnotationManager handles = owner.getDragHandleManager();
        if (handles != null) {
            handles.deleteAll();
        }
    }

    @Override
    public void onAnnotationDrag(CustomPolygonAnnotationOptions annotation) {
        MercatorCoordinate start = anchor;
        List<MercatorCoordinate> points = startPoints;
        if (start == null || points == null) {
            return;
        }
        MapboxMap map = owner.getMapboxMap();
        double zoom = map.getCameraState().getZoom();
        MercatorCoordinate current = map.project(annotation.getGeometry().coordinates().get(0).get(0), zoom);
        // Offset in projected units since the drag began. For example, an anchor at x=100 now
        // projecting to x=130 gives dx=30, so a start point at x=50 moves to x=80.
        double dx = current.getX() - start.getX();
        double dy = current.getY() - start.getY();
        List<Point> moved = new ArrayList<>(points.size());
        for (MercatorCoordinate p : points) {
            moved.add(map.unproject(new MercatorCoordinate(p.getX() + dx, p.getY() + dy), zoom));
        }
        owner.getViewModel().getValue().getDownloadBoxPoints().postValue(moved);
        DownloadMapBehavior.updateFillPolygon(owner);
    }

    @Override
    public void onAnnotationDragFinished(CustomPolygonAnnotationOptions annotation) {
        // Only a drag that started here rebuilds the handles, and the state is cleared after.
        if (anchor == null) {
            return;
        }
        owner.setPitchBoxPoints(null);
        DownloadMapBehavior.updateOutlinePolygon(owner);
        anchor = null;
        startPoints = null;
    }
}
