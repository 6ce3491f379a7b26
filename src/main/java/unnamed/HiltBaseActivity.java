/*
 * Base activity that wires Hilt injection into an AppCompat activity. A context-available listener
 * registered in the constructor triggers injection, the component manager is created lazily with
 * double-checked locking, and the default view-model factory is wrapped by Hilt's activity
 * factory. Injection casts the generated component to the main activity's injector and this
 * instance to MainActivity, so it only works when the runtime class is that activity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.MainActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager assigned under the lock is fully visible to threads that read it on
     * the unlocked fast path.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        // Registering in the constructor makes injection run as soon as a context becomes
        // available, before fields are used.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes later calls a no-op, so members are injected only once per instance.
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) (generatedComponent())).injectMainActivity(
                    UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }
}
