// Stand-in for the Nutiteq map SDK 2.x (not served here): the layers of a map view: one base layer and the layers above it.
package com.nutiteq.layers;

import com.nutiteq.geometry.VectorElement;
import com.nutiteq.projections.EPSG3857;
import com.nutiteq.projections.Projection;
import com.nutiteq.vectorlayers.VectorLayer;
import java.util.ArrayList;
import java.util.List;

public class Layers {
    private Layer baseLayer;
    private final List<Layer> layers = new ArrayList<>();
    private final Projection baseProjection = new EPSG3857();
    public Projection getBaseProjection() { return baseLayer != null ? baseLayer.getProjection() : baseProjection; }
    public Layer getBaseLayer() { return baseLayer; }
    public void setBaseLayer(Layer layer) { baseLayer = layer; }
    public void addLayer(Layer layer) { if (!layers.contains(layer)) layers.add(layer); }
    public void removeLayer(Layer layer) { layers.remove(layer); }
    public boolean contains(Layer layer) { return layer == baseLayer || layers.contains(layer); }
    public List<Layer> getLayers() { return new ArrayList<>(layers); }
    @SuppressWarnings("unchecked")
    public List<VectorLayer<VectorElement>> getVectorLayers() {
        List<VectorLayer<VectorElement>> out = new ArrayList<>();
        for (Layer l : layers) if (l instanceof VectorLayer) out.add((VectorLayer<VectorElement>) l);
        return out;
    }
}
