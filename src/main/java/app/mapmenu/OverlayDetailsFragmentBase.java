/*
 * Hilt base for a bottom-drawer fragment that is cast to OverlayDetailsFragment. It builds a
 * fragment component manager on demand, wraps the host context on attach, and resolves the
 * fragment component on the first attach only. getContext hands out the wrapper, view models go
 * through Hilt's fragment factory, and layouts inflate with a context tied to this fragment. Both
 * onAttach overloads repeat the once-only lookup inline after super.onAttach and context setup.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.mapmenu.OverlayDetailsFragment;

import app.ui2.BottomDrawerChildFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class OverlayDetailsFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initializeComponentContext first runs, then kept for the rest of the instance's
     * life.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * Created lazily by generatedComponent and volatile, which the double-checked locking below
     * needs for safe publication.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Has an effect only on its first call and must come after super.onAttach; before attach,
     * super.getContext() is null.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context ctx = super.getContext();
            componentContext = ViewComponentManager.createContextWrapper(ctx, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no context unless Hilt's getContext fix is disabled
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one and falls back to it for view models Hilt
        // does not manage.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The first test avoids locking once the manager exists. The second test, inside the
            // lock, ensures only one manager is ever built.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if the existing wrapper's activity differs from the one
        // passed in, which catches an instance reattached after activity recreation.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag is set before the lookup, so later attaches through either overload do not
        // resolve the component again.
        if (!injected) {
            injected = true;
            OverlayDetailsFragmentInjector injector = (OverlayDetailsFragmentInjector) generatedComponent();
            OverlayDetailsFragment injectedFragment = (OverlayDetailsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            OverlayDetailsFragmentInjector injector = (OverlayDetailsFragmentInjector) generatedComponent();
            OverlayDetailsFragment injectedFragment = (OverlayDetailsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a wrapper bound to this fragment rather than the bare host
        // context.
        return inflater.cloneInContext(ViewComponentManager.createContextWrapper(inflater, this));
    }
}
