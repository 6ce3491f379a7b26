// Stand-in for the Nutiteq map SDK 2.x (not served here): styles by zoom level; the style for a zoom is the one set at the nearest zoom at or below it.
package com.nutiteq.style;

import java.util.Map;
import java.util.TreeMap;

public class StyleSet<T extends Style> {
    private final TreeMap<Integer, T> byZoom = new TreeMap<>();
    public StyleSet() {}
    public StyleSet(T style) { setZoomStyle(0, style); }
    public void setZoomStyle(int minZoom, T style) { byZoom.put(minZoom, style); }
    public T getZoomStyle(int zoom) { Map.Entry<Integer, T> e = byZoom.floorEntry(zoom); return e == null ? null : e.getValue(); }
}
