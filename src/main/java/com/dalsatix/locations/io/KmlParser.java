/*
 * SAX handler that turns a KML document into placemark and track callbacks. parse2 streams UTF-8
 * input through a SAX parser into a fresh KmlParser. startElement and endElement keep parallel
 * stacks of name, description, color and type, one level per open Folder, Document and Placemark,
 * while characters buffers element text. At each Placemark end the gathered geometry goes to
 * onPlacemark if it is a single point, otherwise to onFolder. All state lives in fields, and
 * parse2 builds a new instance for each parse.
 */
package com.dalsatix.locations.io;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;


import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.helpers.DefaultHandler;

import com.dalsatix.util.ImportUtils;

import unnamed.StringHelpers;

/**
 * Parses KML files.
 * Wraps the XML SAX callbacks into the simpler and more targeted onPlacemark and onFolder callbacks.
 */
public class KmlParser extends DefaultHandler {
	/**
	 * Matched case-insensitively against the name attribute of a Data element inside ExtendedData.
	 */
	public static final String EXTENDED_DATA_TYPE = "type";
	public static final String EXTENDED_DATA_ROUTEPOINTS = "routepoints";

	public interface EventHandler {
		public void onPlacemark(String name, String note, double[] location, String type);
		public void onFolder(String name, String description, String color, String type, ArrayList<List<double[]>> geometryLists, ArrayList<double[]> routePoints);
	}
	
	public boolean inPolygon;
	public boolean inExtendedData;
	public String dataName = null;
	public boolean inInnerBoundary;
	/**
	 * Created fresh at each Placemark start; holds one coordinate list per coordinates element in
	 * that placemark.
	 */
	public ArrayList geometryLists;
	/**
	 * Each list gains an entry for every open Folder, Document and Placemark; lookups scan from
	 * the end, so the innermost non-empty value wins.
	 */
	public final ArrayList descriptions = new ArrayList();
	public final ArrayList names = new ArrayList();
	public final ArrayList colors = new ArrayList();
	public final ArrayList types = new ArrayList();
	public ArrayList routePoints = new ArrayList();

	public final EventHandler handler;

	/**
	 * Reset to null at every end tag, so it holds all character data since the previous end tag,
	 * whitespace included; readers trim it.
	 */
	public StringBuffer text;

	private KmlParser(EventHandler handler) {
		this.handler = handler;
	}

	public static void parse2(InputStream inputStream, KmlImporter listener) {
		try {
			InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
			InputSource source = new InputSource(reader);
			source.setEncoding("UTF-8");
			KmlParser parser = new KmlParser(listener);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// KML never needs external entities, so a document may not pull in files or URLs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			saxParser.parse(source, parser);
		} catch (Throwable e) {
			// rethrow lets checked SAX and I/O exceptions escape without a throws clause; the
			// throw here only satisfies the compiler, since rethrow never returns.
			throw rethrow(e);
		}
	}

	/**
	 * Example: "10,20 30,40,5 0,0 200,1" gives [10,20,0] and [30,40,5]; the zero point and the
	 * out-of-range longitude are dropped. Empty text yields an empty list, and a non-numeric part
	 * throws NumberFormatException.
	 */
	public static ArrayList<double[]> parseCoordinates(String text) {
		String[] parts = text.split("[ \n]+");
		ArrayList<double[]> coords = new ArrayList<double[]>();
		for (String part : parts) {
			String[] coord = part.split(",");
			
			double[] point = null;
			if (coord.length == 2)
				point = new double[] { Double.parseDouble(coord[0]), Double.parseDouble(coord[1]), 0.0 };
			else if (coord.length == 3)
				point = new double[] { Double.parseDouble(coord[0]), Double.parseDouble(coord[1]), Double.parseDouble(coord[2]) };
			
			// skip missing points, the 0,0 point and points outside the valid range
			if (point != null && (point[0] != 0 || point[1] != 0) && point[0] < 180 && point[0] > -180 && point[1] < 90 && point[1] > -90) {
				coords.add(point);
			}
		}
		return coords;
	}

	/**
	 * Scans innermost first: for a Document named "Trip" holding an unnamed Placemark, returns
	 * "Trip"; with no name at any level, returns "unnamed".
	 */
	public final String lastName() {
		for (int i = names.size() - 1; i >= 0; --i) {
			String name = (String) names.get(i);
			if (name != null && name.length() > 0)
				return name;
		}
		return "unnamed";
	}
	
	/**
	 * Unlike the name lookup, joins every non-null description from outermost to innermost with
	 * newlines, so Document "A" and Placemark "B" give A, a newline, then B; with none it returns
	 * an empty string.
	 */
	public final String joinDescriptions() {
		String description = "";
		Iterator d = descriptions.iterator();
		while (d.hasNext()) {
			String overlay = (String) d.next();
			if (overlay == null) continue;
			
			if (description.equals(""))
				description = overlay;
			else
				description = StringHelpers.concatThreeStrings(description, "\n", overlay);
		}
		return description;
	}

	/**
	 * Same innermost-first scan as lastName, but returns null when no level has a type.
	 */
	public final String lastType() {
		for (int i = types.size() - 1; i >= 0; --i) {
			String type = (String) types.get(i);
			if (type != null && type.length() > 0)
				return type;
		}
		return null;
	}

	@Override
	public final void setDocumentLocator(Locator locator) {
	}
  
	@Override
	public final void startElement(String uri, String local, String raw, Attributes a) {
	  	// Only these three elements add entries, matching the removal at the end of
	  	// endElement.
	  	if (raw.equals("Folder") || raw.equals("Document") || raw.equals("Placemark")) {
			names.add(null);
			descriptions.add(null);
			colors.add(null);
			types.add(null);
		}

		if ("innerBoundaryIs".equals(raw)) {
			inInnerBoundary = true;
		} else if ("Placemark".equals(raw)) {
			// routePoints is reset here too, so route points from an earlier placemark do not
			// carry into the next one.
			geometryLists = new ArrayList();
			routePoints = new ArrayList();
		} else if ("Polygon".equals(raw)) {
			inPolygon = true;
		} else if ("ExtendedData".equals(raw)) {
			inExtendedData = true;
		} else if (inExtendedData && "Data".equals(raw)) {
			dataName = a.getValue("name");
		}
	}

	@Override
	public final void characters (char ch[], int start, int length) {
	    String chars = new String(ch, start, length);
		if (text == null) {
			text = new StringBuffer();
			}
		text.append(chars);
	    }

	@Override
    public final void endElement(String uri, String local, String raw) {
		if ("coordinates".equals(raw)) {
			// Coordinates under innerBoundaryIs of a polygon are dropped, so polygon holes are not
			// imported; every other coordinates element adds one list.
			if (!inPolygon || !inInnerBoundary) {
				ArrayList coords = parseCoordinates(text.toString().trim());
				geometryLists.add(coords);
			}
		} else if ("ExtendedData".equals(raw)) {
			inExtendedData = false;
			dataName = null;
		} else if ("Data".equals(raw)) {
			dataName = null;
		} else if ("description".equals(raw)) {
			if (text != null) {
				descriptions.set(descriptions.size() - 1, text.toString().trim());
			}
		} else if ("innerBoundaryIs".equals(raw)) {
			inInnerBoundary = false;
		} else if ("Placemark".equals(raw)) {
			// A placemark whose only list has exactly one point is a waypoint; anything else, such
			// as a two-point line or a lone list emptied by filtering, goes to onFolder.
			if (geometryLists.size() == 1 && ((List)geometryLists.get(0)).size() == 1) {
				String name = lastName();
				String description = joinDescriptions();
				double[] coords = (double[]) ((List)geometryLists.get(0)).get(0);

				String type = lastType();
				handler.onPlacemark(name, description, coords, type);
			} else {
				// inPolygon is cleared as the polygon's placemark ends.
				String type = inPolygon ? "polygon" : lastType();
				inPolygon = false;
				String name = lastName();
				String description = joinDescriptions();
				String color = null;
				for (int i = colors.size() - 1; i >= 0; --i) {
					String candidate = (String) colors.get(i);
					if (candidate != null && candidate.length() > 0) {
						color = candidate;
						break;
					}
				}
				handler.onFolder(name, description, color, type, geometryLists, routePoints);
			}
		} else if ("name".equals(raw)) {
			if (text != null)
				names.set(names.size() - 1, text.toString().trim());
		} else if ("color".equals(raw)) {
			if (text != null) {
				String color = ImportUtils.getImportableColorCode(text.toString().trim());
				if (color != null)
					colors.set(colors.size() - 1, color);
			}
		} else 	if (dataName != null && "value".equals(raw)) {
			if (text != null) {
				if (EXTENDED_DATA_TYPE.equalsIgnoreCase(dataName)) {
					// Types are lowercased, so a value "Photo" reaches the handler as "photo".
					types.set(types.size() - 1, text.toString().toLowerCase().trim());
				} else if (EXTENDED_DATA_ROUTEPOINTS.equalsIgnoreCase(dataName)) {
					// A later routepoints value replaces the list rather than extending it.
					routePoints = parseCoordinates(text.toString().trim());
				}
			}
		}
		// Popped after the element's own handling, so a Placemark's name, description, color and
		// type are still on the stacks when its callback fires.
		if (raw.equals("Folder") || raw.equals("Document") || raw.equals("Placemark")) {
			names.remove(names.size() - 1);
			descriptions.remove(descriptions.size() - 1);
			colors.remove(colors.size() - 1);
			types.remove(types.size() - 1);
		}
		text = null;
	}

	// rethrows any exception unchanged, checked ones included
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
