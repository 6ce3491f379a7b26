/*
 * Turns axis values into label text by parsing the value's string form and passing it to a speed
 * or duration formatter chosen by kind; parsing a label back gives an empty string for every kind.
 */
package com.dalsatix.statViews.graphStats;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

import app.util3.DateFormats;
import app.util3.UnitFormat;

/**
 * Axis label format.
 * 0 == speed values
 * any other kind == time-based labels
 * 
 */
public final class GraphLabelFormat extends Format {
	public final int kind;
	
	public GraphLabelFormat(int kind) {
		this.kind = kind;
	}
	
	@Override
	public StringBuffer format(Object object, StringBuffer buffer, FieldPosition field) {
		switch(kind) {
		case 0:
			double val = Double.parseDouble(object.toString());
			// Infinite or NaN speeds append nothing, leaving that label blank.
			if(!Double.isInfinite(val) && !Double.isNaN(val))
				buffer.append(UnitFormat.formatSpeed(val, false));
			break;
			
		default:
			float time = Float.parseFloat(object.toString());
			// Rounds to the nearest whole number, e.g. 12.5 becomes 13 and 12.4 becomes 12.
			int timeInS = Math.round(time);
				  
			buffer.append(DateFormats.formatDuration(timeInS, true));
		}
		
		return buffer;
	}

	@Override
	public Object parseObject(String string, ParsePosition position) {
		switch(kind) {
		case 0: 
			return "";
		default:
			return "";
		}
	}
}
