package unnamed;

import androidx.core.util.Consumer;

import com.dalsatix.export.format.GeodataFormatWriter;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;

/**
 * Writes the contents of a folder into a content writer: its waypoints, its tracks, then its
 * subfolders, each of those as a nested folder.
 */
public final class FolderWriterCallback implements Consumer<GeodataFormatWriter.ContentWriter> {
    public final Folder folder;
    public final int kind;

    public FolderWriterCallback(Folder folder, int kind) {
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public void accept(GeodataFormatWriter.ContentWriter contentWriter) {
        for (Waypoint waypoint : folder.getWaypoints()) {
            contentWriter.writeWaypoint(waypoint);
        }
        for (Track track : folder.getTracks()) {
            contentWriter.writeTrack(track);
        }
        for (Folder subfolder : folder.getSubfolders()) {
            contentWriter.writeFolder(subfolder);
        }
    }
}
