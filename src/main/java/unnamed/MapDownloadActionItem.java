/*
 * Details-screen action that resumes a map download. On selection it first checks whether the
 * subscription controller blocks freemium use. Next it checks whether metered-network settings
 * disallow downloads, and if so hands a ConsumerDispatcher to the main activity. Otherwise it
 * enqueues every layered map and shows a resuming toast. Each path returns true.
 */
package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.MapDownloadDetails;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.paywall.PaywallTriggerSource;
import com.dalsatix.uiUtil.UIUtils;

import java.util.Iterator;

public final class MapDownloadActionItem extends DetailsActionItem {
    public static final int RESUME_ACTION;
    public final MapDownloadDetails details;

    static {
        RESUME_ACTION = 0;
    }

    public MapDownloadActionItem(MapDownloadDetails details) {
        super();
        this.details = details;
    }

    @Override
    public final boolean actionSelected(Object o) {
        MapDownloadDetails details = this.details;
        // A blocked request stops here with nothing enqueued.
        if (details.subscriptionController.environmentSensitiveBlockFreemium(PaywallTriggerSource.DownloadMap)) {
            return true;
        }
        if (details.settingsController.isMeteredNetworkDisallowingMapDownload()) {
            details.ensureMainActivity(new ConsumerDispatcher(this, 3));
            return true;
        }
        // mapItem must be a MapDownload; each layered map id is enqueued separately, with false as
        // the second argument.
        Iterator<MapDownload> it = ((MapDownload) details.mapItem).getLayeredMaps().iterator();
        while (it.hasNext()) {
            details.mapDownloadController.enqueueMapDownload(it.next().getId(), false);
        }
        UIUtils.showDefaultToast(details.requireContext(), R.string.resuming_download);
        return true;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.resume_download;
    }
}
