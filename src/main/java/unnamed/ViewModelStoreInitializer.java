package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Makes sure the activity's view model store exists on the first lifecycle event,
 * then stops observing.
 */
public final class ViewModelStoreInitializer implements LifecycleEventObserver {
  public final ComponentActivity activity;

  public ViewModelStoreInitializer(ComponentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    // Runs on whatever event comes first, then removes itself so it only runs once. Removal goes
    // through activity's lifecycle, so it must be registered there.
    activity.ensureViewModelStore();
    activity.getLifecycle().removeObserver(this);
  }
}
