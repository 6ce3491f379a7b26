// Stand-in for the Nutiteq map SDK 2.x (not served here): a plain view holding the map's layers and camera (focus point, zoom, rotation, tilt); screen and map units convert at 256 px tiles.
package com.nutiteq;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.nutiteq.components.Bounds;
import com.nutiteq.components.MapPos;
import com.nutiteq.editable.OverlayLayer;
import com.nutiteq.layers.Layers;
import com.nutiteq.projections.Projection;

public class MapView extends FrameLayout {
    public interface MapListener { void onMapMoved(); }
    public interface ElementListener { void onElementClicked(Object element); }
    public static class Options { private MapListener mapListener; public void setMapListener(MapListener l) { mapListener = l; } public MapListener getMapListener() { return mapListener; } }

    private final Layers layers = new Layers();
    private final Options options = new Options();
    private MapPos focus = new MapPos(0, 0);
    private float zoom, rotation, tilt = 90;
    private OverlayLayer overlayLayer;
    private ElementListener elementListener;

    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public Layers getLayers() { return layers; }
    public Options getOptions() { return options; }
    public OverlayLayer getOverlayLayer() { return overlayLayer; }
    public void setOverlayLayer(OverlayLayer layer) { overlayLayer = layer; }
    public void setElementListener(ElementListener listener) { elementListener = listener; }
    public void setTouchListener(OnTouchListener listener) { setOnTouchListener(listener); }
    public MapPos getFocusPoint() { return focus; }
    public void setFocusPoint(MapPos pos) { focus = pos; moved(); }
    /**
     * durationMs is ignored and the focus jumps at once, unlike Nutiteq, which animates the move
     * over that duration.
     */
    public void setFocusPoint(MapPos pos, int durationMs) { setFocusPoint(pos); }
    public float getZoom() { return zoom; }
    public void setZoom(float zoom) { this.zoom = zoom; moved(); }
    public float getMapRotation() { return rotation; }
    public void setMapRotation(float rotation) { this.rotation = rotation; moved(); }
    public float getTilt() { return tilt; }
    public void setTilt(float tilt) { this.tilt = tilt; moved(); }
    private void moved() { if (options.getMapListener() != null) options.getMapListener().onMapMoved(); }

    /** Map units per screen pixel at the current zoom. */
    private double resolution() { Bounds b = layers.getBaseProjection().getBounds(); return b.getWidth() / 256.0 / Math.pow(2, zoom); }
    public MapPos worldToScreen(double x, double y, double z) {
        double r = resolution();
        return new MapPos(getWidth() / 2.0 + (x - focus.x) / r, getHeight() / 2.0 - (y - focus.y) / r);
    }
    public MapPos screenToWorld(double x, double y) {
        double r = resolution();
        return new MapPos(focus.x + (x - getWidth() / 2.0) * r, focus.y - (y - getHeight() / 2.0) * r);
    }
    public MapPos reprojectPoint(MapPos pos, Projection from, Projection to) {
        if (from == to || from.getClass() == to.getClass()) return pos;
        MapPos wgs = from.toWgs84(pos.x, pos.y);
        return to.fromWgs84(wgs.x, wgs.y);
    }
    /** Centers on [bounds] at the largest zoom that shows all of it. */
    public void setBoundingBox(Bounds bounds, boolean animate) {
        // animate is ignored here, so the camera always jumps to the box.
        focus = new MapPos((bounds.left + bounds.right) / 2, (bounds.top + bounds.bottom) / 2);
        Bounds world = layers.getBaseProjection().getBounds();
        double fitX = getWidth() * world.getWidth() / 256.0 / Math.max(bounds.getWidth(), 1e-9);
        double fitY = getHeight() * world.getWidth() / 256.0 / Math.max(bounds.getHeight(), 1e-9);
        zoom = (float) Math.max(0, Math.log(Math.min(fitX, fitY)) / Math.log(2));
        moved();
    }
}
