/*
 * A Runnable that, each time it runs, reports its stored visibility flag through Itly's
 * setSavedObjectVisibility with the label "main map".
 */
package unnamed;

import com.dalsatix.locations.Folder;

import ly.iterative.itly.Itly;

public final class MapVisibilityTask implements Runnable {
    public final boolean visible;

    public MapVisibilityTask(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void run() {
        Folder.Companion companion = Folder.Companion;
        Itly.INSTANCE.setSavedObjectVisibility(this.visible, "main map");
    }
}
