// Stand-in for the Nutiteq map SDK 2.x (not served here): a layer of text elements.
package com.nutiteq.vectorlayers;

import com.nutiteq.geometry.Text;
import com.nutiteq.projections.Projection;

public class TextLayer extends VectorLayer<Text> {
    public TextLayer(Projection projection) { super(projection); }
}
