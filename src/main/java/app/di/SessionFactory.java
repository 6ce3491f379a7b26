/*
 * Builds MapSourceManagerAdapter instances. Each newSession call passes the caller's fragment,
 * key, source list, sub-group flag and listener straight through. It adds the MapProvider read
 * from locationManager on the MapComponent the locator points to, so locator.mapComponent must be
 * a MapComponent.
 */
package app.di;

import java.util.List;

import app.mapmenu.MapSourceListener;
import app.mapmenu.MapSourceManagerAdapter;
import app.ui2.BottomDrawerChildFragment;

public final class SessionFactory {
    public final InteractionResult locator;

    public SessionFactory(InteractionResult locator) {
        this.locator = locator;
    }

    public final MapSourceManagerAdapter newSession(BottomDrawerChildFragment fragment, String key2, List sources, boolean usesSubGroups, MapSourceListener parentListener) {
        return new MapSourceManagerAdapter(fragment, key2, sources, usesSubGroups, parentListener, (MapProvider) ((MapComponent) this.locator.mapComponent).locationManager.get());
    }
}
