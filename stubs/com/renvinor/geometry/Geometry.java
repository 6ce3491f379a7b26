// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a drawn geometry (point, line, polygon).
package com.renvinor.geometry;

import com.renvinor.style.Style;
import com.renvinor.style.StyleSet;
import com.renvinor.ui.Label;

public abstract class Geometry extends VectorElement {
    protected Geometry(Label label, StyleSet<? extends Style> styleSet, Object userData) { super(label, styleSet, userData); }
}
