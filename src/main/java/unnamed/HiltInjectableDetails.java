/*
 * Supplies Hilt injection for a photo details fragment. A FragmentComponentManager, built lazily,
 * produces the generated component, and both onAttach overloads wrap the fragment's context and
 * then inject the fragment. getContext and the layout inflater hand out the wrapped context
 * instead of the raw one, so view and view model lookups see the component. Injection happens at
 * most once per instance, guarded by the injected flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.PhotoDetails;
import com.dalsatix.activities.details.PhotoDetails_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the photo details fragment: wraps the fragment context and injects the fragment once attached.
 */
public abstract class HiltInjectableDetails extends AbstractBaseDetails
        implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    public boolean isContextFixDisabled;

    /**
     * volatile so that the double-checked locking in componentManager publishes a fully built
     * manager; the lock object makes sure only one manager is created.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Rejects reattaching to a different activity: a wrapper left over from an earlier attach must
     * resolve to the same activity, otherwise checkState throws.
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the context fix is disabled; in that case the
        // cached wrapper from the first attach is returned.
        if (super.getContext() == null && !isContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the injector is called, so repeated attaches never inject twice.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((PhotoDetails_GeneratedInjector) generatedComponent())
                    .injectPhotoDetails(UnsafeCasts.<PhotoDetails>unsafeCast(this));
        }
    }

    /**
     * Creates the wrapper and reads the fix flag only on the first call; later calls keep both
     * values from the context seen at that time.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
