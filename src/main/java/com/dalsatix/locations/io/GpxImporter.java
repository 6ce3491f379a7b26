/*
 * Imports a GPX document through a SAX handler, placing its waypoints, tracks and routes in a
 * folder by way of `ImportUtils`. `importGPXFile` creates a handler, parses UTF-8 input with it
 * and returns the IDs of the imported tracks. `startElement` opens a waypoint (`wpt`) or a track
 * (`trk`/`rte`) and tracks the nesting depth inside a track. `characters` collects element text.
 * `endElement` applies that text to the open waypoint, point or track, and inserts each finished
 * item. The handler methods share mutable state and rely on SAX calling them in document order. On
 * any failure the import is rolled back.
 */
package com.dalsatix.locations.io;

import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.dalsatix.locations.Folder;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.locations.WaypointIcon;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.ImportUtils;
import com.dalsatix.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringHelpers;

public class GpxImporter extends DefaultHandler {
    /**
     * Logger for this class.
     */
    public static final Logger logger = LogUtil.getLogger(GpxImporter.class);

    /**
     * Holds the waypoint between its `wpt` start and end tags. While it is set, `endElement`
     * routes every child element to the waypoint instead of the track branch.
     */
    public Waypoint currentWaypoint;

    /**
     * Holds the last point or segment separator inserted for the open track. If it is non-null
     * when the track closes, the track has content and is finished rather than rolled back.
     */
    public Location previousTrackPoint;
    public Location currentLocation;
    /**
     * Collects the text received since the last end tag. It is not cleared at start tags, so
     * whitespace before a child's start tag is prefixed to that child's text, which is why every
     * consumer trims it.
     */
    public String text;
    public Locator documentLocator;
    /**
     * Counts the `trkseg` elements seen in the current track. Only segments after the first get a
     * separator.
     */
    public int segmentCount;
    public boolean inTrack;
    /**
     * Holds the nesting depth inside a `trk`/`rte`, rising on each start tag and falling on each
     * end tag. For example, `<trk>` sets it to 0, `<name>` raises it to 1, `<trkseg>` to 1 and
     * `<trkpt>` to 2, so only names and descriptions at depth 1 belong to the track itself.
     */
    public int depth;
    /**
     * Set when a `type` element with text "route" ends inside a track. It makes the next
     * `trkpt`/`rtept` to end also be inserted as a control point.
     */
    public boolean nextPointIsControl = false;
    public final ImportUtils importUtils;


    public GpxImporter(String filename, Folder currentFolder) {
        importUtils = new ImportUtils(filename, currentFolder);
    }


    /**
     * Imports the gpx file passed in as {@code fin} into {@code currentFolder}.
     * <p>
     * Returns the IDs of the imported tracks.
     *
     * @param filename           the filename
     * @param fin                the file data
     * @param currentFolder folder to import into
     * @throws IOException                  on an I/O error
     * @throws ParserConfigurationException if the parser can not be configured properly
     * @throws SAXException                 on parser errors
     */
    public static long[] importGPXFile(String filename, InputStream fin,
                                       Folder currentFolder) throws IOException,
            ParserConfigurationException, SAXException {
        // The handler and this method share one `ImportUtils`, which accumulates the inserted
        // tracks and their pending state.
        GpxImporter gpxImporter = new GpxImporter(filename, currentFolder);
        ImportUtils importUtils = gpxImporter.importUtils;

        SAXParserFactory spf = SAXParserFactory.newInstance();
        // The handler matches localName, which only a namespace-aware parser fills
        spf.setNamespaceAware(true);
        SAXParser sp = spf.newSAXParser();

        // The reader decodes the bytes as UTF-8, so the encoding declared on the source matches
        // the characters the parser receives.
        InputStreamReader reader = new InputStreamReader(fin, StandardCharsets.UTF_8);
        InputSource inputSource = new InputSource(reader);
        inputSource.setEncoding("UTF-8");

        // Any exception rolls back everything imported and is rethrown. The `finally` block then
        // discards any track that was started but not finished, such as one cut off by a parse
        // error.
        try {
            System.currentTimeMillis();
            sp.parse(inputSource, gpxImporter);
            System.currentTimeMillis();
            return importUtils.getImportedTrackIds();
        } catch (Exception e) {
            importUtils.rollback();
            throw e;
        } finally {
            importUtils.rollbackUnfinishedTracks();
        }
    }

    /**
     * Returns a correct SAX error message for parsing errors. This method
     * relies on the {@link Locator} set by the {@link DefaultHandler#setDocumentLocator(Locator)}
     * method.
     *
     * @param message the additional error message
     * @return the error message
     */
    public final String errorMessage(String message) {
        return "Parsing error at line: "
                + documentLocator.getLineNumber() + " column: "
                + documentLocator.getColumnNumber() + ". "
                + message;
    }

    /**
     * Parses a {@link Location} (typically a trackpoint or waypoint) from the given attributes.
     *
     * @param attributes XML attributes
     * @return a {@link Location} object with the parsed attributes and the "gps" provider.
     * @throws SAXException when a required attribute is missing.
     */
    public final Location parseLocation(Attributes attributes)
            throws SAXException {
        // Only `lat` and `lon` are read here; altitude and time come later from child elements. An
        // empty or missing value throws a `SAXException`. Non-numeric text makes `parseDouble`
        // throw `NumberFormatException`, and either exception aborts the import.
        String latitudeString = attributes.getValue("lat");
        String longitudeString = attributes.getValue("lon");

        if (TextUtils.isEmpty(latitudeString) || TextUtils.isEmpty(longitudeString)) {
            throw new SAXException(
                    errorMessage("Point with no longitude or latitude"));
        }

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(latitudeString));
        location.setLongitude(Double.parseDouble(longitudeString));
        return location;
    }

    /**
     * Receive notification of character data.
     */
    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may split one text node across several calls, so the chunks are concatenated until
        // `endElement` clears `text`.
        String characters = new String(ch, start, length);
        if (text == null) {
            text = characters;
        } else {
            text = StringHelpers.appendTwoStrings(new StringBuilder(), text, characters);
        }
    }

    /**
     * Signals the end of an element in the current namespace.
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qualifiedName)
            throws SAXException {
        // An open waypoint takes priority over the track branch. Elements outside both, such as
        // metadata, only clear `text`.
        if (currentWaypoint != null) {
            if (localName.equalsIgnoreCase("wpt")) {
                // The waypoint is inserted at its end tag, so all child values such as name, time
                // and icon are applied first.
                importUtils.insertWaypoint(currentWaypoint, currentLocation);
                nextPointIsControl = false;
                currentWaypoint = null;
                currentLocation = null;
            } else if (localName.equalsIgnoreCase("ele")) {
                try {
                    Double altitude;
                    // An empty `ele` leaves the altitude unset. Unparsable text is logged and the
                    // import continues.
                    if (text != null && !text.trim().isEmpty()) {
                        altitude = Double.parseDouble(text.trim());
                    } else {
                        altitude = null;
                    }

                    if (altitude != null) {
                        currentLocation.setAltitude(altitude);
                    }
                } catch (NumberFormatException e) {
                    logger.error(errorMessage("Unable to parse altitude: "
                            + text));
                }
            } else if (localName.equalsIgnoreCase("name")) {
                if (text != null) {
                    currentWaypoint.setName(text.trim());
                }
            } else if (localName.equalsIgnoreCase("desc") || localName.equalsIgnoreCase("cmt")) {
                if (text != null) {
                    // `desc` and `cmt` both feed the notes. A second value is appended after a
                    // newline unless it equals the current notes. For example, "Spring" then
                    // "Spring" stays "Spring", while "Spring" then "Dry" becomes "Spring\nDry".
                    if (currentWaypoint.getNotes() != null && currentWaypoint.getNotes().length() > 0) {
                        if (!currentWaypoint.getNotes().equals(text.trim()))
                            currentWaypoint.setNotes(currentWaypoint.getNotes() + "\n" + text.trim());
                    } else {
                        currentWaypoint.setNotes(text.trim());
                    }
                }
            } else if (localName.equalsIgnoreCase("sym")) {
                if (text != null) {
                    String legacyIcon = text.trim();
                    // The `sym` text is treated as a legacy icon name and converted to a
                    // `WaypointIcon`.
                    WaypointIcon icon = WaypointIcon.Companion.fromLegacyIconName(legacyIcon, false);
                    currentWaypoint.setIcon(icon);
                }
            } else if (localName.equalsIgnoreCase("time")) {
                try {
                    Long time;
                    // The time set at the `wpt` start is replaced only by a non-empty, parsable
                    // timestamp. A parse failure is logged and the import continues.
                    if (text != null && !text.trim().isEmpty()) {
                        time = DateUtils.parseTimestampToMilliseconds(text.trim());
                    } else {
                        time = null;
                    }
                    if (time != null) {
                        currentWaypoint.setTime(time);
                    }
                } catch (IllegalArgumentException e) {
                    logger.error(errorMessage("Unable to parse time: "
                            + text));
                }
            } else if (localName.equalsIgnoreCase("type")) {
                if (!TextUtils.isEmpty(text)) {
                    // The match is case-insensitive after trimming: "photo" sets type 2 and
                    // "route" sets type 1. Any other value keeps the waypoint's existing type.
                    switch (text.toLowerCase().trim()) {
                        case "photo":
                            currentWaypoint.setType(2);
                            break;
                        case "route":
                            currentWaypoint.setType(1);
                            break;
                    }
                }
            }
        } else if (inTrack) {
            if (localName.equalsIgnoreCase("trkpt") ||
                    localName.equalsIgnoreCase("rtept")) {
                // The point is checked once its children are read. A single invalid point aborts
                // the whole import through the rollback in `importGPXFile`.
                if (!GeoMath.isValidLocation(currentLocation)) {
                    throw new SAXException(errorMessage("Invalid location detected: "
                            + currentLocation));
                }
                importUtils.insertTrackPoint(currentLocation);
                // A control point is inserted in addition to the regular track point, not instead
                // of it.
                if (nextPointIsControl) {
                    importUtils.insertTrackControlPoint(currentLocation);
                }
                nextPointIsControl = false;
                // Recording the point marks the track as non-empty for the check at the track's
                // end tag.
                previousTrackPoint = currentLocation;
                currentLocation = null;
            } else if (localName.equalsIgnoreCase("ele")) {
                Double altitude;
                if (text != null && !text.trim().isEmpty()) {
                    try {
                        altitude = Double.parseDouble(text.trim());
                    } catch (NumberFormatException e) {
                        logger.error(errorMessage("Unable to parse altitude: "
                                + text));
                        altitude = null;
                    }
                } else {
                    altitude = null;
                }

                // An `ele` outside a point, where `currentLocation` is null, or with unparsable
                // text, leaves every altitude unchanged.
                if (currentLocation != null && altitude != null) {
                    currentLocation.setAltitude(altitude);
                }
            } else if (localName.equalsIgnoreCase("time")) {
                if (currentLocation != null) {
                    Long time;
                    // Unlike waypoint times, an unparsable track-point time throws and aborts the
                    // import.
                    try {
                        if (text != null && !text.trim().isEmpty()) {
                            time = DateUtils.parseTimestampToMilliseconds(text.trim());
                        } else {
                            time = null;
                        }
                    } catch (IllegalArgumentException e) {
                        throw new SAXException(errorMessage("Unable to parse time: "
                                + text), e);
                    }
                    if (time != null)
                        currentLocation.setTime(time);
                }
            } else if (localName.equalsIgnoreCase("type")) {
                // A "route" type flags the next point to end as a control point, while "polygon"
                // sets the track's type to "polygon".
                if (((currentWaypoint != null) || inTrack) && text != null && "route".equalsIgnoreCase(text.trim())) {
                    nextPointIsControl = true;
                } else if (inTrack && text != null && "polygon".equalsIgnoreCase(text.trim())) {
                    importUtils.track.setType("polygon");
                }
            } else if (localName.equalsIgnoreCase("name")) {
                // The depth test limits this to a `name` that is a direct child of `trk`/`rte`, so
                // point names at depth 3 are ignored.
                if ((depth == 1)
                        && (text != null)) {
                    importUtils.track.setName(text.trim());
                }
            } else if (localName.equalsIgnoreCase("color") || localName.equalsIgnoreCase("displaycolor")) {
                if (text != null) {
                    // A color is accepted at any depth. It is applied only if
                    // `getImportableColorCode` returns a non-null value.
                    String color = ImportUtils.getImportableColorCode(text.trim());
                    if (color != null) importUtils.track.setColor(color);
                }
            } else if (localName.equalsIgnoreCase("desc")) {
                // As with `name`, only a `desc` directly under the track sets its notes.
                if ((depth == 1)
                        && (text != null)) {
                    importUtils.track.setNotes(text.trim());
                }
            } else if (localName.equalsIgnoreCase("trkseg")) {
                // Segment separators are inserted when the next segment starts
            } else if (localName.equalsIgnoreCase("trk") || localName.equalsIgnoreCase("rte")) {
                // Buffered point inserts are flushed before the track is finished. A segment
                // separator also sets `previousTrackPoint`, so a track whose only content is
                // separators still counts as non-empty.
                if (previousTrackPoint != null) {
                    importUtils.flushTrackPointInserts();
                    importUtils.finishTrack();
                    previousTrackPoint = null;
                } else {
                    // Got no points in the track - rollback it
                    importUtils.rollbackUnfinishedTracks();
                }
                inTrack = false;
                // Because the decrement below still runs, `depth` ends at -1 after a track closes.
                // The next `trk`/`rte` start resets it to 0.
                depth = 0;
                segmentCount = 0;
            }
            depth--;
        }
        // Every end tag clears the collected text, so text never carries over between sibling
        // elements.
        text = null;
    }

    /**
     * Receive an object for locating the origin of SAX document events.
     */
    @Override
    public void setDocumentLocator(Locator locator) {
        documentLocator = locator;
    }

    /**
     * Signals the start of an element in the current namespace.
     */
    @Override
    public void startElement(String namespaceURI, String localName,
                             String qualifiedName, Attributes attributes) throws SAXException {

        if (inTrack) {
            // Every start tag inside a track raises the depth, and its end tag lowers it again.
            depth++;

            if (localName.equalsIgnoreCase("trkpt") || localName.equalsIgnoreCase("rtept")) {
                // Points cannot nest; a second point start before the first one ends aborts the
                // import.
                if (currentLocation != null) {
                    throw new SAXException(errorMessage("Found a track point inside another one."));
                }

                currentLocation = parseLocation(attributes);
            } else if (localName.equalsIgnoreCase("trkseg")) {
                // A separator point is inserted before each segment after the first. For example,
                // three `trkseg` elements produce two separators.
                if (segmentCount > 0) {
                    // This is not the first segment
                    // We insert a separator to mark the segment
                    currentLocation = LocationsProviderUtils.getSEPARATOR();
                    importUtils.insertTrackPoint(currentLocation);
                    previousTrackPoint = currentLocation;
                    currentLocation = null;
                }
                segmentCount++;
            } else if (localName.equalsIgnoreCase("trk")) {
                // A `trk` nested inside an open track or route is rejected as malformed.
                throw new SAXException(errorMessage("Invalid GPX-XML detected"));
            }
        } else if (localName.equalsIgnoreCase("wpt")) {
            currentWaypoint = new Waypoint();
            // The import time is the default, replaced later if the waypoint has a valid `time`
            // child.
            currentWaypoint.setTime(System.currentTimeMillis());
            currentLocation = parseLocation(attributes);
        } else if (localName.equalsIgnoreCase("trk") || localName.equalsIgnoreCase("rte")) {

            inTrack = true;
            depth = 0;
            // The track is registered at its start tag so its points can be inserted as they are
            // parsed. An `rte` is additionally typed "route".
            importUtils.insertTrack(new Track());
            if (localName.equalsIgnoreCase("rte")) {
                importUtils.track.setType("route");
            }
        }
    }
}
