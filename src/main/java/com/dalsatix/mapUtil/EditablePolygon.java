package com.dalsatix.mapUtil;

import com.renvinor.components.MapPos;
import com.renvinor.geometry.Polygon;
import com.renvinor.style.PolygonStyle;
import com.renvinor.ui.Label;

import java.util.List;

/**
 * Polygon that carries two editing flags, rectangle mode and whether new vertices may be inserted.
 */
public class EditablePolygon extends Polygon {
	public boolean rectangle = false;
	public boolean allowVertexInsertion = true;

	public EditablePolygon(List<MapPos> poses, Label label, PolygonStyle lineStyle, Object userData) {
		super(poses, label, lineStyle, userData);
	}	
}
