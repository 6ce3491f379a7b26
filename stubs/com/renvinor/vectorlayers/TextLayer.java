// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a layer of text elements.
package com.renvinor.vectorlayers;

import com.renvinor.geometry.Text;
import com.renvinor.projections.Projection;

public class TextLayer extends VectorLayer<Text> {
    public TextLayer(Projection projection) { super(projection); }
}
