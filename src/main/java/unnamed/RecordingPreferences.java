package unnamed;

import com.dalsatix.services.TrackRecordingService;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

/**
 * Holds the recording service whose recording preferences TrackRecordingService reloads when one
 * of them changes.
 */
public final class RecordingPreferences {
    public static final Logger logger = LogUtil.getLogger(RecordingPreferences.class);

    public final TrackRecordingService service;

    public RecordingPreferences(TrackRecordingService service) {
        this.service = service;
    }
}
