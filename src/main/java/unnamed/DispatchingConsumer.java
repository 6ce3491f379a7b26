package unnamed;

import androidx.core.util.Consumer;

import com.dalsatix.export.format.GeodataFormatWriter;
import com.dalsatix.locations.Track;
import com.dalsatix.mapbox.mapstyles.MapStyle;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

/**
 * Passes a stored argument to the consumed object; the mode selects which call is made.
 */
public final class DispatchingConsumer implements Consumer {

    public final int dispatchTo;
    public final Object dispatchWith;

    /**
     * @param dispatchWith the argument handed to the consumed object in {@link #accept(Object)}
     * @param dispatchTo 0 writes a track, any other value loads interaction layers
     */
    public DispatchingConsumer(Object dispatchWith, int dispatchTo) {
        this.dispatchTo = dispatchTo;
        this.dispatchWith = dispatchWith;
    }

    @Override
    public void accept(Object o) {
        // The casts depend on the mode. Mode 0 needs a ContentWriter and a Track; any other mode
        // needs a MainMapBehavior and a MapStyle. A mismatch throws ClassCastException.
        switch (dispatchTo) {
            case 0:
                ((GeodataFormatWriter.ContentWriter) o).writeTrack((Track) (dispatchWith));
                return;
            default:
                ((MainMapBehavior) o).loadInteractionLayers((MapStyle) (dispatchWith));
                return;
        }
    }
}
