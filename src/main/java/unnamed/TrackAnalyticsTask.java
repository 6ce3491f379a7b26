/*
 * Sends one analytics event about a track when run, with the event chosen by kind.
 */
package unnamed;

import com.dalsatix.locations.Track;
import com.dalsatix.statViews.RecordButtonOnClickListener;

import ly.iterative.itly.Itly;

import org.slf4j.Logger;

public final class TrackAnalyticsTask implements Runnable {

    public final int kind;
    public final Track track;

    public TrackAnalyticsTask(Track track, int kind) {
        this.kind = kind;
        this.track = track;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Track track = this.track;
        // Kind 0 reports the track's enabled flag as saved-object visibility on the main map. Any
        // other kind reports a track save together with its total distance.
        switch (kind) {
            case 0:
                Itly.INSTANCE.setSavedObjectVisibility(track.getEnabled(), "main map");
                return;
            default:
                Logger logger = RecordButtonOnClickListener.LOGGER;
                Itly.INSTANCE.saveTrack(track.getStatistics().getTotalDistance());
                return;
        }
    }
}
