package unnamed;

import com.dalsatix.activities.MapMenuFragment;

/**
 * Disk task of the map menu's delete action for a source that has no map downloads.
 */
public final class DeleteSourceTask implements Runnable {
    public final MapMenuFragment fragment;
    public final String sourceKey;

    public DeleteSourceTask(MapMenuFragment fragment, String sourceKey) {
        this.fragment = fragment;
        this.sourceKey = sourceKey;
    }

    @Override
    public void run() {
        fragment.mapSourceController.deleteMapSource(sourceKey, true);
    }
}
