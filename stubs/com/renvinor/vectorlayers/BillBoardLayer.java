// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a layer of elements drawn facing the viewer.
package com.renvinor.vectorlayers;

import com.renvinor.geometry.VectorElement;
import com.renvinor.projections.Projection;

public class BillBoardLayer<T extends VectorElement> extends VectorLayer<T> {
    public BillBoardLayer(Projection projection) { super(projection); }
}
