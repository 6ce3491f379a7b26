package unnamed;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.MapDownloadDetails;

/**
 * First action of the map download details: shows the download's map layers on the main map,
 * as the show-on-map items of the other details screens do.
 */
public final class MapDownloadInfoActionItem extends DetailsActionItem {
    public final MapDownloadDetails details;

    public MapDownloadInfoActionItem(MapDownloadDetails details) {
        super();
        this.details = details;
    }

    @Override
    public final boolean actionSelected(Object o) {
        details.showOnMainMap();
        return true;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.show_on_map_item;
    }
}
