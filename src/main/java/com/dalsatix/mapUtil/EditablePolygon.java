/*
 * A Polygon subclass that adds two public flags, rectangle (default false) and
 * allowVertexInsertion (default true), and passes its constructor arguments unchanged to Polygon.
 */
package com.dalsatix.mapUtil;

import com.nutiteq.components.MapPos;
import com.nutiteq.geometry.Polygon;
import com.nutiteq.style.PolygonStyle;
import com.nutiteq.ui.Label;

import java.util.List;

public class EditablePolygon extends Polygon {
	public boolean rectangle = false;
	public boolean allowVertexInsertion = true;

	public EditablePolygon(List<MapPos> poses, Label label, PolygonStyle lineStyle, Object userData) {
		super(poses, label, lineStyle, userData);
	}	
}
