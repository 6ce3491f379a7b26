package unnamed;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.MapDownloadDetails;
import com.dalsatix.maps.MapDownload;

import java.util.function.Consumer;

/**
 * Main-activity consumer chosen by kind. Kind 0 leaves an embedded details screen by going back;
 * kind 3 hands a map download to the controller's start, which asks first on a metered network.
 */
public final class ConsumerDispatcher implements Consumer {
    public final Object target;
    public final int kind;

    public ConsumerDispatcher(int kind) {
        this(null, kind);
    }

    public ConsumerDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        MainActivity mainActivity = (MainActivity) obj;
        switch (kind) {
            case 0:
                mainActivity.onBackPressed();
                return;
            default: {
                MapDownloadDetails details = ((MapDownloadActionItem) target).details;
                details.mapDownloadController.startMapDownload(mainActivity, (MapDownload) details.mapItem);
                return;
            }
        }
    }
}
