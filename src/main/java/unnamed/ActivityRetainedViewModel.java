/*
 * Keeps the activity-retained Hilt component inside a ViewModel, so the component survives
 * configuration changes and its end follows the ViewModel's onCleared. On clearing, it gets the
 * retained lifecycle through an entry point on the component, marks that lifecycle cleared on the
 * main thread, and calls each listener in its listener set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import java.util.HashSet;

public final class ActivityRetainedViewModel extends ViewModel {
    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityRetainedViewModel(ActivityRetainedComponent activityRetainedComponent) {
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final void onCleared() {
        super.onCleared();

        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint entryPoint =
                EntryPoints.get(
                        activityRetainedComponent,
                        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint.class
                );
        // The cast requires the component to return an ActivityRetainedLifecycleImpl, because its
        // cleared flag and listeners set are written directly below.
        ActivityRetainedLifecycleImpl retainedLifecycle =
                (ActivityRetainedLifecycleImpl) entryPoint.getActivityRetainedLifecycle();
        ThreadUtil.ensureMainThread();
        // The flag is set before any listener runs, so a listener that reads it already sees the
        // lifecycle as ended.
        retainedLifecycle.cleared = true;
        // notify every registered listener that the retained lifecycle has ended
        for (ActivityRetainedLifecycle.OnClearedListener listener :
                (HashSet<ActivityRetainedLifecycle.OnClearedListener>) retainedLifecycle.listeners) {
            listener.onCleared();
        }
    }
}
