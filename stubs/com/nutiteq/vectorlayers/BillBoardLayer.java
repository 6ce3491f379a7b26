// Stand-in for the Nutiteq map SDK 2.x (not served here): a layer of elements drawn facing the viewer.
package com.nutiteq.vectorlayers;

import com.nutiteq.geometry.VectorElement;
import com.nutiteq.projections.Projection;

public class BillBoardLayer<T extends VectorElement> extends VectorLayer<T> {
    public BillBoardLayer(Projection projection) { super(projection); }
}
