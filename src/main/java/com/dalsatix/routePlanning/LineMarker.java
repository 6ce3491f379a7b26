/*
 * Common contract for map markers placed on a line: label text, map position, and a typed
 * self-copy.
 */
package com.dalsatix.routePlanning;

import com.nutiteq.components.MapPos;

public interface LineMarker<M> {

    public M setLabelText(String text);

    public String getLabelText();

    public MapPos getMapPos();

    public void setMapPos(MapPos coord);

    public M copy();

}
