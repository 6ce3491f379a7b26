// Stand-in for the Mapbox v9 SDK (not served here): the map view, a plain frame holding its map object; nothing is drawn.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public final MapboxMap map = new MapboxMap();
    public MapboxMapOptions options;
    public MapView(Context context) { super(context); }
    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }
    public MapView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public MapView(Context context, MapboxMapOptions options) { super(context); this.options = options; }
    public void onDestroy() {}
}
