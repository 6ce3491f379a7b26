// Stand-in for the Nutiteq map SDK 2.x (not served here): a drawn geometry (point, line, polygon).
package com.nutiteq.geometry;

import com.nutiteq.style.Style;
import com.nutiteq.style.StyleSet;
import com.nutiteq.ui.Label;

public abstract class Geometry extends VectorElement {
    protected Geometry(Label label, StyleSet<? extends Style> styleSet, Object userData) { super(label, styleSet, userData); }
}
