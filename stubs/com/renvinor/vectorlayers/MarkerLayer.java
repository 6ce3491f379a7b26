// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a layer of marker elements.
package com.renvinor.vectorlayers;

import com.renvinor.geometry.Marker;
import com.renvinor.projections.Projection;

public class MarkerLayer extends VectorLayer<Marker> {
    public MarkerLayer(Projection projection) { super(projection); }
}
