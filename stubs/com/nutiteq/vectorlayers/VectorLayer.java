// Stand-in for the Nutiteq map SDK 2.x (not served here): a layer that holds vector elements.
package com.nutiteq.vectorlayers;

import com.nutiteq.geometry.VectorElement;
import com.nutiteq.layers.Layer;
import com.nutiteq.projections.Projection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VectorLayer<T extends VectorElement> extends Layer {
    private final List<T> elements = new ArrayList<>();
    public VectorLayer(Projection projection) { super(projection); }
    public void add(T element) { elements.add(element); }
    public void addAll(Collection<? extends T> all) { elements.addAll(all); }
    public void remove(T element) { elements.remove(element); }
    public void removeAll(Collection<? extends T> all) { elements.removeAll(all); }
    public void setAll(Collection<? extends T> all) { elements.clear(); elements.addAll(all); }
    public void clear() { elements.clear(); }
    public List<T> getAll() { return new ArrayList<>(elements); }
    /** Nothing is culled here, so a shown layer has all its elements visible. */
    public List<T> getVisibleElements() { return isVisible() ? getAll() : new ArrayList<>(); }
}
