/*
 * Attach scaffolding for MapPresetDetailsFragment, injecting only a waypoint provider from the map
 * component. Unlike the sibling bases, it has no separate injection method; both onAttach
 * overloads repeat the same guarded block after wrapping the host context. The guard is the
 * injected flag, so whichever overload runs first does the injection and any later attach skips
 * it. The cast requires this to be a MapPresetDetailsFragment.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.ImageBindingAdapters;
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment;
import component.GeneratedComponentOwner;
import app.di.MapComponent;
import app.di.WaypointProvider;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import app.ui2.BottomDrawerChildFragment;
import util.BundleUtils;

public abstract class MapPresetDetailsFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentOwner {
    /**
     * volatile so the double-checked read in generatedComponent needs no lock once the manager is
     * set.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection happens once even if both are called.
     */
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    /**
     * Set together with componentContext; getContext returns null while this is false and no host
     * context exists.
     */
    public boolean contextReady;

    public final void initComponentContext() {
        // Runs once; later attaches keep this wrapper, and onAttach(Activity) checks its activity.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new HiltContextWrapper(baseContext, this);
            this.contextReady = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the manager, holding the lock only while it is still missing.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper rather than the raw host context whenever one is available.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because there is no wrapper yet; a later attach must come from
        // the same activity.
        BundleUtils.checkState(this.componentContext == null || ComponentManager.getActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Same guarded block as the Context overload; if one of the two copies is changed, the
        // other must be changed to match.
        if (!this.injected) {
            this.injected = true;
            MapPresetDetailsFragment_GeneratedInjector injector = (MapPresetDetailsFragment_GeneratedInjector) this.generatedComponent();
            ((MapPresetDetailsFragment) this).waypointProvider = (WaypointProvider) ((MapComponent) injector).waypointProviderProvider.get();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        // Flag set before the lookup, so the provider is fetched at most once per fragment.
        if (!this.injected) {
            this.injected = true;
            MapPresetDetailsFragment_GeneratedInjector injector = (MapPresetDetailsFragment_GeneratedInjector) this.generatedComponent();
            ((MapPresetDetailsFragment) this).waypointProvider = (WaypointProvider) ((MapComponent) injector).waypointProviderProvider.get();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps each inflater in a new context tied to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
