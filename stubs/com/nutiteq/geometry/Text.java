// Stand-in for the Nutiteq map SDK 2.x (not served here): a text at a position.
package com.nutiteq.geometry;

import com.nutiteq.components.MapPos;
import com.nutiteq.style.StyleSet;
import com.nutiteq.style.TextStyle;

public class Text extends VectorElement {
    private MapPos mapPos;
    private String text;
    public Text(MapPos mapPos, String text, TextStyle style, Object userData) { super(null, new StyleSet<>(style), userData); this.mapPos = mapPos; this.text = text; }
    public MapPos getMapPos() { return mapPos; }
    public void setMapPos(MapPos mapPos) { this.mapPos = mapPos; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    private float rotation;
    public float getRotation() { return rotation; }
    public void setRotation(float rotation) { this.rotation = rotation; }
    public void setStyle(TextStyle style) { styleSet = new StyleSet<>(style); }
}
