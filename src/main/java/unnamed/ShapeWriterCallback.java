package unnamed;

import android.location.Location;

import androidx.core.util.Consumer;

import com.dalsatix.export.format.GeodataFormatWriter;
import com.dalsatix.locations.Track;

import java.util.List;

/**
 * Writes the points of an area (kind 0, into an AreaWriter) or of a route (kind 1, into a
 * RouteWriter). The points come from the content writer's segmenter, split at the track's
 * waypoints: a point that ends a segment, and the very first one, is flagged as a route point.
 * Adjacent segments share their end point, which is written once.
 */
public final class ShapeWriterCallback implements Consumer<Object> {
    public final GeodataFormatWriter.ContentWriter contentWriter;
    public final Track track;
    public final int kind;

    public ShapeWriterCallback(GeodataFormatWriter.ContentWriter contentWriter, Track track, int kind) {
        this.contentWriter = contentWriter;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public void accept(Object writer) {
        List<List<Location>> segments =
                contentWriter.segmenter.calculateTrackWaypointSegmentData(track).getSegments();
        for (int s = 0; s < segments.size(); s++) {
            List<Location> segment = segments.get(s);
            for (int i = s == 0 ? 0 : 1; i < segment.size(); i++) {
                boolean routePoint = (s == 0 && i == 0) || i == segment.size() - 1;
                if (kind == 0) {
                    ((GeodataFormatWriter.AreaWriter) writer).writeLocation(segment.get(i), routePoint);
                } else {
                    ((GeodataFormatWriter.RouteWriter) writer).writeLocation(segment.get(i), routePoint);
                }
            }
        }
    }
}
