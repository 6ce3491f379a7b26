/*
 * Holds one export job; accept hands the format's writer a callback that writes the held item into
 * the given stream. The item's runtime type must fit the kind, or the cast inside the callback
 * throws ClassCastException.
 */
package unnamed;

import com.dalsatix.export.ExportFileFormat;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;

import java.io.OutputStream;
import java.util.List;

/**
 * Writes one export into a stream with the format's writer. kind 1 writes a folder, 2 a track and
 * 3 a list of waypoints.
 */
public final class DispatchConsumer {
    public final int kind;
    public final ExportFileFormat format;
    public final Object item;

    public DispatchConsumer(int kind, ExportFileFormat format, Object item) {
        this.kind = kind;
        this.format = format;
        this.item = item;
    }

    public void accept(OutputStream outputStream) {
        format.getWriter().writeFile(outputStream, contentWriter -> {
            switch (kind) {
                case 1:
                    contentWriter.writeFolder((Folder) item);
                    break;
                case 2:
                    contentWriter.writeTrack((Track) item);
                    break;
                // Any kind other than 1 or 2 ends here, so item must be a List of Waypoints; an
                // empty list writes no waypoints.
                default:
                    for (Object waypoint : (List<?>) item) {
                        contentWriter.writeWaypoint((Waypoint) waypoint);
                    }
                    break;
            }
        });
    }
}
