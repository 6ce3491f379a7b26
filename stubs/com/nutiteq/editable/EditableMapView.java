// Stand-in for the Nutiteq map SDK 2.x (not served here): a map view whose elements can be dragged.
package com.nutiteq.editable;

import android.content.Context;
import android.util.AttributeSet;
import com.nutiteq.MapView;

public class EditableMapView extends MapView {
    public interface ElementDragListener {
        boolean start(float x, float y);
        boolean to(float x, float y);
        boolean end(float x, float y, boolean update);
    }
    /**
     * The drag listener is only stored in this stub and never called, unlike the SDK, which calls
     * it while elements are dragged.
     */
    private ElementDragListener dragListener;
    private OverlayLayerStyle overlayLayerStyle;
    public EditableMapView(Context context) { super(context); }
    public EditableMapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public EditableMapView setElementDragListener(ElementDragListener listener) { dragListener = listener; return this; }
    public EditableMapView setOverlayLayerStyle(OverlayLayerStyle style) { overlayLayerStyle = style; return this; }
    public OverlayLayerStyle getOverlayLayerStyle() { return overlayLayerStyle; }
    public ElementDragListener getElementDragListener() { return dragListener; }
}
