/*
 * Turns a chosen export format into a WaypointWriter by creating that format's serializer and
 * wrapping it with the context and waypoint list. Each call builds a new format writer.
 */
package com.dalsatix.export.waypoint;

import android.content.Context;

import com.dalsatix.locations.Waypoint;

import java.util.ArrayList;

public class WaypointWriterFactory {

	public static enum WaypointFileFormat {
		GPX {
			@Override
			WaypointFormatWriter newFormatWriter(Context ctxt) {
				return new GpxWaypointWriter();
			}
		},
		KML {
			@Override
			WaypointFormatWriter newFormatWriter(Context ctxt) {
				// Only the KML writer receives the context.
				return new KmlWaypointWriter(ctxt);
			}
            
		},
        CSV {
            @Override
            public WaypointFormatWriter newFormatWriter(Context ctxt) {
                return new CsvWaypointWriter();
            }
            
        };

		public String getExtension(){
			// Extension is the lowercase constant name, so KML gives "kml" and CSV gives "csv".
			return name().toLowerCase();
		}

		abstract WaypointFormatWriter newFormatWriter(Context ctxt);

	}
	
	private WaypointWriterFactory() {}
	
	public static WaypointWriter newWriter(Context ctxt,
			ArrayList<Waypoint> trackDataList, WaypointFileFormat format) {
		// A new format writer per call means writers are not shared between exports.
		WaypointFormatWriter writer = format.newFormatWriter(ctxt);
		return new WaypointWriter(ctxt, trackDataList, writer);
	}
	

}
