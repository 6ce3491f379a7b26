// Stand-in for the Nutiteq map SDK 2.x (not served here): a layer of marker elements.
package com.nutiteq.vectorlayers;

import com.nutiteq.geometry.Marker;
import com.nutiteq.projections.Projection;

public class MarkerLayer extends VectorLayer<Marker> {
    public MarkerLayer(Projection projection) { super(projection); }
}
