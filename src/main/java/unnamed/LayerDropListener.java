package unnamed;

import android.database.Cursor;
import android.widget.Adapter;
import android.widget.CursorAdapter;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.dalsatix.activities.MapMenuFragment;
import com.dalsatix.maps.MapSource;
import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.Objects;

import app.sections.IndexPath;

/**
 * Drop handler of the layered map menu. A layer dragged into the visible or the available layers
 * section takes that section's hidden flag and its new place: the destination's sources get
 * descending sort orders from the list size down, and a drop past the last row takes one more than
 * the current maximum sort order. Both layer loaders are then reloaded and the maps redrawn.
 */
public final class LayerDropListener implements DragSortListView.DropListener {
    public final MapMenuFragment fragment;

    public LayerDropListener(MapMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void drop(int from, int to) {
        IndexPath fromPath = fragment.adapter.getIndexPath(from);
        IndexPath toPath = fragment.adapter.getIndexPath(to);
        Adapter fromAdapter = fragment.adapter.getAdapter(from);
        Adapter toAdapter = fragment.adapter.getAdapter(to);
        // Only moves between the two layer sections are supported.
        if (!isLayerAdapter(fromAdapter) || !isLayerAdapter(toAdapter)) {
            return;
        }
        // Loaded cursors are not swapped in while the rows below are read.
        fragment.ignoreLoadResults = true;
        try {
            Cursor c = (Cursor) fromAdapter.getItem(fromPath.row);
            if (c == null || c.getCount() == 0) {
                return;
            }
            MapSource sourceToMove = new MapSource(c);
            sourceToMove.setHidden(toAdapter != fragment.visibleLayerAdapter);
            CursorAdapter destAdapter = (CursorAdapter) toAdapter;
            if (toPath.row >= destAdapter.getCount()) {
                sourceToMove.setSortOrder(
                        fragment.mapsProviderUtils.getMaxSortOrder(!sourceToMove.isHidden()) + 1);
                sourceToMove.save(false);
            } else {
                ArrayList<MapSource> sources = new ArrayList<MapSource>();
                for (int i = 0; i < destAdapter.getCount(); i++) {
                    Cursor row = (Cursor) destAdapter.getItem(i);
                    if (row != null) {
                        MapSource src = new MapSource(row);
                        // The moved source is left out by id, so a move within one section does
                        // not list it twice.
                        if (!Objects.equals(src.getId(), sourceToMove.getId())) {
                            sources.add(src);
                        }
                    }
                }
                if (toPath.row < 0) {
                    sources.add(0, sourceToMove);
                } else {
                    sources.add(toPath.row, sourceToMove);
                }
                int sortOrder = sources.size();
                for (MapSource src : sources) {
                    src.setSortOrder(sortOrder--);
                    src.save(false);
                }
            }
        } finally {
            fragment.ignoreLoadResults = false;
        }
        LoaderManager loaderManager = LoaderManager.getInstance(fragment);
        for (int id = 0; id <= 1; id++) {
            Loader<?> loader = loaderManager.getLoader(id);
            if (loader != null) {
                loader.forceLoad();
            }
        }
        fragment.reloadMapLayers();
    }

    private boolean isLayerAdapter(Adapter adapter) {
        return adapter != null
                && (adapter == fragment.visibleLayerAdapter || adapter == fragment.availableLayerAdapter);
    }
}
