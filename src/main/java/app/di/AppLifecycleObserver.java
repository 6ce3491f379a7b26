/*
 * Reacts to the application pausing and resuming. A pause releases the tile source of each
 * currently visible map source, found by its versioned name. A resume counts itself on the app;
 * from the second resume on, it also notifies the notification controller and refreshes
 * subscriptions.
 */
package app.di;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceRepository;
import com.dalsatix.maps.TileSourceManager;
import com.dalsatix.notifications.NotificationController;

import java.util.ArrayList;

import app.subscription.SubscriptionManager;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {

    public final MapApplicationImpl app;

    public AppLifecycleObserver(MapApplicationImpl app) {
        this.app = app;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        for (MapSource source : (ArrayList<MapSource>) ((MapSourceRepository) this.app.mapSourceRepository.get()).getVisibleSources()) {
            ((TileSourceManager) this.app.mapSourceLazy.get()).releaseTileSource(source.getVersionedName());
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Post-increment: the first resume reads 0 and leaves activeCount at 1, the second reads
        // 1. Nothing here ever decreases the count.
        int versionChecked = app.activeCount++;

        // skipped on the first resume
        if (versionChecked > 0) {
            ((NotificationController) this.app.unusedProvider.get()).onAppResumed();

            ((SubscriptionManager) this.app.pendingStartup.get()).refreshSubscriptions();
        }
    }
}
