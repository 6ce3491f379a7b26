// Stand-in for the Nutiteq map SDK 2.x (not served here): a layer of geometry elements.
package com.nutiteq.vectorlayers;

import com.nutiteq.geometry.Geometry;
import com.nutiteq.projections.Projection;

public class GeometryLayer extends VectorLayer<Geometry> {
    public GeometryLayer(Projection projection) { super(projection); }
}
