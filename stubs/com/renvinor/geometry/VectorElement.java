// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a map element with its label, style and user data.
package com.renvinor.geometry;

import com.renvinor.style.Style;
import com.renvinor.style.StyleSet;
import com.renvinor.ui.Label;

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
