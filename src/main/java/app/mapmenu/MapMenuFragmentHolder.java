/*
 * Holds one MapMenuFragment reference, fixed when the holder is built.
 */
package app.mapmenu;

import com.dalsatix.activities.mapmenu.MapMenuFragment;

public final class MapMenuFragmentHolder {
    public final MapMenuFragment fragment;

    public MapMenuFragmentHolder(MapMenuFragment fragment) {
        this.fragment = fragment;
    }
}
