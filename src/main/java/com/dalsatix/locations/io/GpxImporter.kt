/*
 * Imports one GPX stream by streaming it through a SAX parser and passing each finished track,
 * route or waypoint to a GpxTrackRecorder. startElement opens a track, route, segment, point or
 * waypoint and sets the current state. characters collects the element's text. endElement applies
 * that text to the open waypoint, point or track, then clears it. The handler keeps this state
 * across callbacks, so one instance serves one parse only. importGpx builds the handler, runs the
 * parse and then finishes or rolls back through the recorder.
 */
package com.dalsatix.locations.io

import android.location.Location
import android.text.TextUtils
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import app.waypoint.util.IconUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.Locator
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler
import app.data.LocationsDao
import storage.Track
import app.util3.DateFormats
import app.util3.GeoUtils
import app.util3.GpxTrackRecorder
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringReader
import java.nio.charset.StandardCharsets
import javax.xml.parsers.SAXParserFactory

class GpxImporter
private constructor(
    trackName: String,
    folder: Folder?
) : DefaultHandler() {
    
    // Receives every point, segment separator, waypoint and track boundary produced by the
    // callbacks below.
    private val builder = GpxTrackRecorder(trackName, folder)
    // Text of the element being read. It is reset to null at the end of every element, so it holds
    // only text seen since the previous end tag.
    private var text: String? = null

    // Current state variables
    private var inTrack = false
    // Last point or separator added to the current track. Non-null at the track's end means the
    // track has content to flush.
    private var lastTrackPoint: Location? = null
    // Shared by waypoints and track points. It stays non-null from a point's start tag to its end
    // tag, which is how nesting is detected.
    private var currentPoint: Location? = null
    private lateinit var locator: Locator
    private var trackSegmentCount = 0
    // Element nesting inside the current trk/rte. For example, trk sets it to 0, so its direct
    // <name> is at 1, while a trkseg is at 1, a trkpt at 2 and the trkpt's <name> at 3.
    private var depth = 0
    private var currentWaypoint: Waypoint? = null
    // Set by a <type>route</type> so that the point being closed is also stored as a waypoint. It
    // is cleared after each point.
    private var inRoute = false

    private fun parseError(message: String): String {
        // The locator is only assigned by setDocumentLocator, so this works only during a parse.
        return "Parsing error at line: " + locator.lineNumber + " column: " + locator.columnNumber + ". " + message
    }

    @Throws(SAXException::class)
    private fun parseLocation(attrs: Attributes): Location {
        val latStr = attrs.getValue("lat")
        val lonStr = attrs.getValue("lon")

        if (TextUtils.isEmpty(latStr) || TextUtils.isEmpty(lonStr)) {
            throw SAXException(parseError("Point with no longitude or latitude"))
        }

        val loc = Location("gps")
        loc.latitude = latStr.toDouble()
        loc.longitude = lonStr.toDouble()

        return loc
    }

    // External entities and DTDs are never loaded.
    override fun resolveEntity(publicId: String?, systemId: String?): InputSource {
        // Returns an empty source for every entity request, so any entity resolves to no content.
        return InputSource(StringReader(""))
    }

    @Throws(SAXException::class)
    override fun characters(ch: CharArray?, start: Int, length: Int) {
        // SAX may deliver one element's text in several chunks, so chunks are appended until the
        // element ends.
        val value = String(ch!!, start, length)
        if (text == null) {
            text = value
        } else {
            text = text + value
        }
    }

    @Throws(SAXException::class)
    override fun endElement(uri: String?, localName: String, name: String?) {
        // A waypoint being open takes priority, so its child elements never reach the track
        // branch.
        if (currentWaypoint != null) {
            val wpt = currentWaypoint!!
            if (localName.equals("wpt", ignoreCase = true)) {
                // Hands over the waypoint with its position, then clears the waypoint state so a
                // later trkpt or wpt can start.
                builder.saveWaypoint(wpt, currentPoint!!)
                inRoute = false
                currentWaypoint = null
                currentPoint = null
            } else if (localName.equals("ele", ignoreCase = true)) {
                try {
                    // Blank text is skipped and leaves the altitude unset.
                    val elevation = text?.trim()?.takeIf { it.isNotEmpty() }?.toDouble()
                    if (elevation != null) {
                        currentPoint!!.altitude = elevation
                    }
                } catch (nfe: NumberFormatException) {
                    // A bad waypoint altitude is only logged and the point keeps no altitude.
                    logger.error(parseError("Unable to parse altitude: " + text))
                }
            } else if (localName.equals("name", ignoreCase = true)) {
                text?.let { wpt.name = it.trim() }
            } else if (localName.equals("desc", ignoreCase = true) || localName.equals("cmt", ignoreCase = true)) {
                // desc and cmt both feed notes. A value equal to the existing notes is not added
                // again. For example, desc "A" then cmt "A" gives "A", while desc "A" then cmt "B"
                // gives "A\nB".
                val text2 = text?.trim()
                if (text2 != null) {
                    val note = wpt.notes
                    if (note != null && note.isNotEmpty()) {
                        if (wpt.notes != text2) {
                            wpt.notes = wpt.notes + "\n" + text2
                        }
                    } else {
                        wpt.notes = text2
                    }
                }
            } else if (localName.equals("sym", ignoreCase = true)) {
                text?.let { wpt.icon = IconUtils.resolveWaypointIcon(it.trim(), false) }
            } else if (localName.equals("time", ignoreCase = true)) {
                try {
                    // Replaces the import-time default set in startElement only when the text
                    // parses.
                    text?.trim()?.takeIf { it.isNotEmpty() }?.let { DateFormats.parseTime(it) }?.let { wpt.time = it }
                } catch (iae: IllegalArgumentException) {
                    logger.error(parseError("Unable to parse time: " + text))
                }
            } else if (localName.equals("type", ignoreCase = true)) {
                // Only "route" and "photo" (any case) set a type. Other values leave the
                // waypoint's type unchanged.
                if (!TextUtils.isEmpty(text)) {
                    val type = text?.lowercase()?.trim()
                    when (type) {
                        "route" -> wpt.type = 1
                        "photo" -> wpt.type = 2
                    }
                }
            }
        } else if (inTrack) {
            // A point that reaches this branch but fails GeoUtils validation aborts the whole
            // parse instead of being skipped.
            if (localName.equals("trkpt", ignoreCase = true) || localName.equals("rtept", ignoreCase = true)) {
                // Validate new points.
                if (!GeoUtils.isValidLocation(currentPoint)) {
                    throw SAXException(parseError("Invalid location detected: " + currentPoint))
                }
                builder.addPoint(currentPoint!!)
                if (inRoute) {
                    builder.addWaypoint(currentPoint!!)
                }
                inRoute = false
                lastTrackPoint = currentPoint
                currentPoint = null
            } else if (localName.equals("ele", ignoreCase = true)) {
                try {
                    val elevation = text?.trim()?.takeIf { it.isNotEmpty() }?.toDouble()
                    if (currentPoint != null && elevation != null) {
                        currentPoint!!.altitude = elevation
                    }
                } catch (nfe: NumberFormatException) {
                    logger.error(parseError("Unable to parse altitude: " + text))
                }
            } else if (localName.equals("time", ignoreCase = true)) {
                if (currentPoint != null) {
                    try {
                        text?.trim()?.takeIf { it.isNotEmpty() }?.let { DateFormats.parseTime(it) }?.let {
                            currentPoint!!.time = it
                        }
                    } catch (iae: IllegalArgumentException) {
                        // Unlike a bad waypoint time, which is only logged, a bad track-point time
                        // ends the import.
                        throw SAXException(parseError("Unable to parse time: " + text), iae)
                    }
                }
            } else if (localName.equals("name", ignoreCase = true)) {
                // Depth 1 means a direct child of trk/rte, as traced at the depth field.
                if (depth == 1) {
                    // Only the track's own name, not that of a point.
                    text?.let { builder.currentTrack.name = it.trim() }
                }
            } else if (localName.equals("color", ignoreCase = true) || localName.equals("displaycolor", ignoreCase = true)) {
                val colorStr = text?.trim()
                if (colorStr != null) {
                    // A colour that normalizeColor rejects (returns null) leaves the track colour
                    // unchanged.
                    val normalizedColor = GpxTrackRecorder.normalizeColor(colorStr)
                    if (normalizedColor != null) {
                        builder.currentTrack.color = normalizedColor
                    }
                }
            } else if (localName.equals("desc", ignoreCase = true)) {
                if (depth == 1) {
                    text?.let { builder.currentTrack.description = it.trim() }
                }
            } else if (localName.equals("trkseg", ignoreCase = true)) {
                // Nothing to do at the end of a segment.
            } else if (localName.equals("trk", ignoreCase = true) || localName.equals("rte", ignoreCase = true)) {
                // A track or route with at least one point or separator is flushed and finished.
                // An empty one is only saved if it is pending.
                if (lastTrackPoint != null) {
                    builder.flushBuffer()
                    builder.finishTrack()
                    lastTrackPoint = null
                } else {
                    builder.saveTrackIfPending()
                }
                inTrack = false
                depth = 0
            } else if (localName.equals("type", ignoreCase = true)) {
                // A route type marks the enclosing point so that it is also saved as a waypoint. A
                // polygon type changes the track's type instead.
                if ((currentWaypoint != null || inTrack) && "route".equals(text?.trim(), ignoreCase = true)) {
                    inRoute = true
                } else if (inTrack && "polygon".equals(text?.trim(), ignoreCase = true)) {
                    builder.currentTrack.trackType = "polygon"
                }
            }
            // Runs for every end tag inside a track, matching the increment in startElement.
            depth -= 1
        }
        // Cleared after every element so the next element's text does not include this one's.
        text = null
    }

    @Throws(SAXException::class)
    override fun setDocumentLocator(loc: Locator) {
        locator = loc
    }

    @Throws(SAXException::class)
    override fun startElement(
        namespaceURI: String?,
        localName: String,
        qName: String?,
        attrs: Attributes?
    ) {
        if (inTrack) {
            // The trk/rte start tag itself is not counted here, because it only sets depth to 0
            // below.
            depth += 1
            if (localName.equals("trkpt", ignoreCase = true) || localName.equals("rtept", ignoreCase = true)) {
                if (currentPoint != null) {
                    throw SAXException(parseError("Found a track point inside another one."))
                }
                // attrs is assumed non-null for point elements. parseLocation rejects missing
                // coordinates.
                currentPoint = parseLocation(attrs!!)
            } else if (localName.equals("trkseg", ignoreCase = true)) {
                // Every segment after the first begins with a separator location. For example,
                // three trkseg elements add two separators, and none is added before the first.
                if (trackSegmentCount > 0) {
                    currentPoint = LocationsDao.separatorLocation
                    builder.addPoint(currentPoint!!)
                    lastTrackPoint = currentPoint
                    currentPoint = null
                }
                trackSegmentCount++
            } else if (localName.equals("trk", ignoreCase = true)) {
                // A trk nested inside another trk or rte is rejected outright.
                throw SAXException(parseError("Invalid GPX-XML detected"))
            }
        } else if (localName.equals("trk", ignoreCase = true) || localName.equals("rte", ignoreCase = true)) {
            inTrack = true
            depth = 0
            trackSegmentCount = 0
            // Each trk/rte resets the segment count and starts a new track. A rte is then marked
            // with the "route" type.
            builder.startTrack(Track())
            if (localName.equals("rte", ignoreCase = true)) {
                builder.currentTrack.trackType = "route"
            }
        } else if (localName.equals("wpt", ignoreCase = true)) {
            currentWaypoint = Waypoint()
            // Defaults to the import time. A valid <time> child later overwrites it.
            currentWaypoint!!.time = System.currentTimeMillis()
            currentPoint = parseLocation(attrs!!)
        }
    }

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun importGpx(
            trackName: String,
            stream: InputStream,
            folder: Folder?
        ) {
            // The handler is created per call, so state never carries over between imports.
            val importer = GpxImporter(trackName, folder)
            val builder = importer.builder
            val parser = SAXParserFactory.newInstance().newSAXParser()
            val isr = InputStreamReader(stream, StandardCharsets.UTF_8)
            val inputSource = InputSource(isr)
            // The reader already decodes UTF-8, and the source's encoding is set to match.
            inputSource.encoding = "UTF-8"
            try {
                val start = System.currentTimeMillis()
                parser.parse(inputSource, importer)
                val end = System.currentTimeMillis()
                logger.debug("Imported GPX in " + (end - start) + "ms.")
                // finishImport runs only after a complete parse.
                builder.finishImport()
            } catch (e: Exception) {
                // Any failure, including NumberFormatException from a bad coordinate, removes old
                // rows through the recorder and is rethrown to the caller.
                builder.deleteOldRows()
                throw e
            } finally {
                // Runs after both success and failure, so a pending track is always passed to
                // saveTrackIfPending.
                builder.saveTrackIfPending()
            }
        }

        private val logger: Logger = LoggerFactory.getLogger(GpxImporter::class.java)
    }
}
