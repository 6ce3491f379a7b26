/*
 * Models a vector tile as a list of geometry layers and a list of billboard layers; the getters
 * return the stored list references, which the empty constructor leaves null.
 */
package com.nutiteq.vectortile;

import com.nutiteq.vectorlayers.BillBoardLayer;
import com.nutiteq.vectorlayers.GeometryLayer;

import java.util.List;

/**
 * VectorTile model
 */
public class VectorTile {


    private List<GeometryLayer> geometryLayers;
    private List<BillBoardLayer<?>> billBoardLayers;

    public VectorTile() {
    }

    public List<GeometryLayer> getGeometryLayers() {
        return this.geometryLayers;
    }

    public List<BillBoardLayer<?>> getBillBoardLayers() {
        return this.billBoardLayers;
    }

}
