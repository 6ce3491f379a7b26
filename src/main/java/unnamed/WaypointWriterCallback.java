/*
 * Streams a track's segments into a TrackWriter: each inner list becomes one track segment, and
 * its locations are written in list order through the segment writer handed to the callback.
 */
package unnamed;

import android.location.Location;

import androidx.core.util.Consumer;

import com.dalsatix.export.format.GeodataFormatWriter;

import java.util.List;

/** Writes each segment of a track, point by point, into a track writer. */
public final class WaypointWriterCallback implements Consumer<GeodataFormatWriter.TrackWriter> {
    public final List<List<Location>> segments;
    public final int kind;

    public WaypointWriterCallback(List<List<Location>> segments, int kind) {
        this.segments = segments;
        this.kind = kind;
    }

    @Override
    public void accept(GeodataFormatWriter.TrackWriter trackWriter) {
        for (List<Location> segment : segments) {
            // One writeTrackSegment call is made per inner list, so an empty inner list still
            // makes a call whose callback writes nothing.
            trackWriter.writeTrackSegment(segmentWriter -> {
                for (Location location : segment) {
                    segmentWriter.writeLocation(location);
                }
            });
        }
    }
}
