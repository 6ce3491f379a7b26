// Stand-in for the Nutiteq map SDK 2.x (not served here): a map element with its label, style and user data.
package com.nutiteq.geometry;

import com.nutiteq.style.Style;
import com.nutiteq.style.StyleSet;
import com.nutiteq.ui.Label;

public abstract class VectorElement {
    protected Label label;
    public Object userData;
    protected StyleSet<? extends Style> styleSet;
    protected VectorElement(Label label, StyleSet<? extends Style> styleSet, Object userData) { this.label = label; this.styleSet = styleSet; this.userData = userData; }
    public Label getLabel() { return label; }
    public void setLabel(Label label) { this.label = label; }
    public Object getUserData() { return userData; }
    public void setUserData(Object userData) { this.userData = userData; }
    public StyleSet<? extends Style> getStyleSet() { return styleSet; }
    public <T extends Style> void setStyleSet(StyleSet<T> styleSet) { this.styleSet = styleSet; }
}
