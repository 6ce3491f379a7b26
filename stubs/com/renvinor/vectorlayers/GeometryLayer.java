// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a layer of geometry elements.
package com.renvinor.vectorlayers;

import com.renvinor.geometry.Geometry;
import com.renvinor.projections.Projection;

public class GeometryLayer extends VectorLayer<Geometry> {
    public GeometryLayer(Projection projection) { super(projection); }
}
