/*
 * Hilt fragment base that hands out a FragmentComponentManager context wrapper in place of the
 * host context and injects the subclass once. The first attach builds the wrapper.
 * generatedComponent then lazily creates the FragmentComponentManager, and its component, cast to
 * WaypointIconTabFragment_GeneratedInjector, fills the fragment through
 * injectWaypointIconTabFragment. getContext, onGetLayoutInflater and the view-model factory all go
 * through Hilt helpers, so lookups resolve against this fragment's component.
 */
package app.fragments;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.FooterFragment;

import com.dalsatix.saveObjectFragments.WaypointIconTabFragment;
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment_GeneratedInjector;


/**
 * Base for WaypointIconTabFragment. It wraps the context and, on first attach, resolves the
 * component and the app-level map icons.
 */
public abstract class WaypointIconTabHiltBase extends FooterFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    /**
     * True when Hilt's fragment getContext fix is disabled. In that case getContext keeps
     * returning the wrapper after detach; otherwise it returns null once the host context is gone.
     */
    public boolean hasPendingContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentContext() {
        if (componentContext != null) {
            return;
        }

        Context contextBase = super.getContext();
        // Built from the first non-null-checked base context and never replaced afterwards,
        // because the early return keeps later attaches from rebuilding it.
        componentContext = FragmentComponentManager.createContextWrapper(contextBase, this);
        hasPendingContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasPendingContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with Hilt's fragment factory, so Hilt-provided view models
        // can be created from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Throws IllegalStateException when a wrapper already exists and belongs to a different
        // activity, which happens if the fragment instance is reused across hosts.
        Preconditions.checkState(
                this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            // super.onAttach(context) may call onAttach(Activity) as well, so the flag is set
            // first to keep injection from running twice in one attach.
            injected = true;
            WaypointIconTabFragment_GeneratedInjector internalComponent = (WaypointIconTabFragment_GeneratedInjector) generatedComponent();
            WaypointIconTabFragment fragment = (WaypointIconTabFragment) this;
            internalComponent.injectWaypointIconTabFragment(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            WaypointIconTabFragment_GeneratedInjector internalComponent = (WaypointIconTabFragment_GeneratedInjector) generatedComponent();
            WaypointIconTabFragment fragment = (WaypointIconTabFragment) this;
            internalComponent.injectWaypointIconTabFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
