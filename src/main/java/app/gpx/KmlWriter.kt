/*
 * Writes KML to a PrintWriter. Tracks, routes and polygons each become a Placemark wrapping a
 * MultiGeometry, optionally preceded by a start pin and followed by an end pin. Waypoints and pins
 * become single point placemarks. openTrack and closeTrack must be called as a pair, because
 * openTrack leaves the Placemark and MultiGeometry elements open and closeTrack closes them.
 * Coordinate lists are streamed by consumer objects that are handed this writer and fill the space
 * between the coordinates tags printed around them.
 */
package app.gpx

import android.location.Location
import android.util.Log
import app.data.Photo
import app.data.Track
import app.export.FolderContents
import app.export.TrackContents
import app.util3.AppDiagnostics
import app.util3.DateFormats
import app.util3.UnitFormat
import com.google.android.gms.internal.measurement.y4_2
import com.dalsatix.locations.Waypoint
import formatting.BundleUtils
import textutil.HashUtil
import java.io.PrintWriter
import java.util.Date

class KmlWriter(val writer: PrintWriter) : GeoWriter() {

    /**
     * A polygon gets no start or end pin and no type, but the track's waypoints still go out as
     * routepoints data.
     */
    override fun writePolygon(track: Track, coordinateSource: CoordinateSource): GeoWriter {
        openTrack(track.name, track.description, type = null, start = null, track.getWaypoints(false))

        writer.print("<Polygon><outerBoundaryIs><LinearRing><coordinates>")
        // The opening tag is written with print rather than println, so the consumer's output
        // continues on the same line, directly inside the coordinates element.
        coordinateSource.accept(PolygonPointConsumer(this, 2))
        writer.println("</coordinates></LinearRing></outerBoundaryIs></Polygon>")

        closeTrack(end = null)
        return this
    }

    override fun writeFolder(name: String, description: String, contents: FolderContents): GeoWriter {
        writer.println("<Folder>")
        writer.format("  <name>%s</name>\n", y4_2.X(name))
        writer.format("  <description>%s</description>\n", y4_2.X(description))

        // The contents call back into this writer, so whatever they write lands between the Folder
        // header and its closing tag.
        contents.accept(this)

        writer.println("</Folder>")
        return this
    }

    override fun writeRoute(track: Track, start: Location?, end: Location?, coordinateSource: CoordinateSource): GeoWriter {
        // The "route" type, and any waypoints, make openTrack emit an ExtendedData block.
        openTrack(track.name, track.description, "route", start, track.getWaypoints(false))

        writer.print("<LineString><coordinates>")
        coordinateSource.accept(LinePointConsumer(this, 2))
        writer.println("</coordinates></LineString>")

        closeTrack(end)
        return this
    }

    override fun writeTrack(track: Track, start: Location?, end: Location?, trackContents: TrackContents): GeoWriter {
        // With type and waypoints both null, openTrack writes no ExtendedData at all.
        openTrack(track.name, track.description, type = null, start, waypoints = null)

        trackContents.accept(TrackPointConsumer(this, 2))

        closeTrack(end)
        return this
    }

    override fun writePin(location: Location, name: String, description: String?, styleId: String?, type: String?): GeoWriter {
        writePlacemark(location, name, description, "waypoint-pin", type)
        return this
    }

    override fun writeWaypoint(waypoint: Waypoint?) {
        // A null waypoint is logged and skipped; nothing is written for it.
        if (waypoint == null) {
            AppDiagnostics.logWithPriority(logger, Log.ERROR, "Cannot write null waypoint.")
            return
        }

        // This sets the time on the Location that waypoint.location returns, so that
        // writePlacemark's time > 0 check sees the waypoint's time and emits a TimeStamp.
        val location = waypoint.location.also { it.time = waypoint.time }
        val name = waypoint.name
        val description = buildString {
            append("Location: ")
            append(waypoint.location.latitude)
            append(", ")
            append(waypoint.location.longitude)
            append("<br/>\n")

            // An altitude of zero or below is left out, as is a time of zero.
            if (waypoint.location.altitude > 0) {
                append("Elevation: ")
                append(UnitFormat.formatDistance(waypoint.location.altitude, abbreviate=true, decimals=1, terse=false))
                append("<br/>\n")
            }

            if (waypoint.time > 0) {
                append("Time Created: ")
                append(DateFormats.formatDateTime(waypoint.time))
                append("<br/>\n")
            }

            if (!waypoint.notes.isNullOrEmpty()) {
                append("Notes: ")
                append(waypoint.notes)
                append("\n")
            }

            // Every child row is cast to Photo, and the cast throws for any other type. A photo
            // without a remote id yields a null image URL.
            waypoint.childRows.forEach {
                val photoUUID = (it as Photo).remoteId
                val imageUrl = if (!photoUUID.isNullOrEmpty()) {
                    BundleUtils.formatPhotoPath("api/objects/photo/%s/image/%s", photoUUID, "full")
                } else null

                HashUtil.appendTag(this, "<img src=\"", imageUrl, "\"/><br/>")
            }
        }

        waypoint.icon.load()
        // A type of 2 maps to "photo" and 1 to "route". Any other type gives null, and then no
        // ExtendedData is written.
        val type = when (waypoint.type) {
            2 -> "photo"
            1 -> "route"
            else -> null
        }

        writePlacemark(location, name, description, "waypoint-pin", type)
    }

    /**
     * Only name and coordinates are always written. The location must be non-null, because
     * formatCoordinate dereferences it with !!. The type string goes out without the y4_2.X
     * treatment that name and description get.
     */
    fun writePlacemark(location: Location?, name: String?, description: String?, styleId: String?, type: String?) {
        writer.println("<Placemark>")
        writer.println("  <name>${y4_2.X(name)}</name>")

        if (description != null) {
            writer.println("  <description>${y4_2.X(description)}</description>")
        }
        if (location != null && location.time > 0) {
            writer.println("  <TimeStamp><when>${dateFormat.format(Date(location.time))}</when></TimeStamp>")
        }

        if (!styleId.isNullOrEmpty()) {
            writer.println("  <styleUrl>#$styleId</styleUrl>")
        }

        if (!type.isNullOrEmpty()) {
            writer.println("  <ExtendedData>")
            writer.println("    <Data name=\"type\">")
            writer.println("      <value>$type</value>")
            writer.println("    </Data>")
            writer.println("  </ExtendedData>")
        }

        writer.println("  <Point>")
        writer.println("    <coordinates>${formatCoordinate(location)}</coordinates>")
        writer.println("  </Point>")
        writer.println("</Placemark>")
    }


    /**
     * An end pin, if present, is written after the track's Placemark closes, as a sibling. Its
     * empty description still produces an empty description element.
     */
    fun closeTrack(end: Location?) {
        writer.println("</MultiGeometry>")
        writer.println("</Placemark>")

        if (end != null) {
            writePlacemark(end, "(End)", "", "track-end-pin", type=null)
        }
    }

    fun openTrack(name: String?, description: String?, type: String?, start: Location?, waypoints: ArrayList<Waypoint>?) {
        if (start != null) {
            // The start pin is written before the track placemark opens and reuses the track's
            // description.
            writePlacemark(start, "(Start)", description, "track-start-pin", type=null)
        }

        writer.println("<Placemark>")
        writer.println("<name>${y4_2.X(name)}</name>")
        writer.println("<description>${y4_2.X(description)}</description>")
        writer.format("<styleUrl>#%s</styleUrl>\n", "track-line")

        // The ExtendedData wrapper appears only when at least one of its two Data entries will be
        // written.
        if (!type.isNullOrEmpty() || !waypoints.isNullOrEmpty()) {
            writer.println("<ExtendedData>")

            if (!type.isNullOrEmpty()) {
                writer.println("  <Data name=\"type\">")
                writer.println("    <value>${type}</value>")
                writer.println("  </Data>")
            }

            if (!waypoints.isNullOrEmpty()) {
                writer.println("  <Data name=\"routepoints\">")
                writer.print("    <value>")
                // Each coordinate is followed by a space, for example "lon,lat,alt lon,lat,alt ",
                // which leaves a trailing space before the closing tag.
                waypoints.forEach {
                    writer.print(formatCoordinate(it.location))
                    writer.print(' ')
                }
                writer.println("</value>")
                writer.println("  </Data>")
            }

            writer.println("</ExtendedData>")
        }

        writer.println("<MultiGeometry>")
    }

    /**
     * formatCoordinate is shared by point placemarks and routepoints data, and it throws
     * NullPointerException when given a null location.
     */
    companion object {
        // KML coordinate order: longitude,latitude,altitude
        @JvmStatic
        fun formatCoordinate(location: Location?): String =
            coordinateFormat.format(location!!.longitude) + "," + coordinateFormat.format(location.latitude) + "," +
                altitudeFormat.format(location.altitude)
    }
}
