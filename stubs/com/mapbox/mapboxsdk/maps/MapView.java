// Stand-in for the Mapbox v9 SDK (not served here): the map view, a plain frame holding its map object; nothing is drawn.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap map = new MapboxMap();
    private final MapboxMapOptions options;
    private boolean destroyed;
    public MapView(Context context) { this(context, null, 0); }
    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public MapView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); options = new MapboxMapOptions(); }
    public MapView(Context context, MapboxMapOptions options) { super(context); this.options = options; }
    public MapboxMapOptions getOptions() { return options; }
    public MapboxMap getMapboxMap() { return map; }
    public void onDestroy() { destroyed = true; }
    public boolean isDestroyed() { return destroyed; }
}
