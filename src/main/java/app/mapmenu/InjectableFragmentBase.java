/*
 * Sets up a drawer-child fragment the same way the other bases here do, but injects only the map
 * style applier, taken from the retained component, into MapLayerDetailsFragment. Both attach
 * overrides first wrap the host context once and then call injectFragment. injectFragment is
 * public and not final, so a subclass can replace it, and the cast requires this to be a
 * MapLayerDetailsFragment. The component manager is created lazily under a lock and shared by
 * every call to generatedComponent.
 */
package app.mapmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.ImageBindingAdapters;
import com.dalsatix.maps.MapStyleApplier;
import component.GeneratedComponentOwner;
import app.di.MapComponent;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import app.ui2.BottomDrawerChildFragment;
import util.BundleUtils;

public abstract class InjectableFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentOwner {
    /**
     * volatile so the double-checked read in generatedComponent is safe without holding the lock.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * One-shot guard; it is set before the style applier is assigned, so repeat attaches skip
     * injection.
     */
    public boolean injected = false;
    public HiltContextWrapper componentContext;

    /**
     * Filled in together with componentContext; getContext returns null only while this is false
     * and no host context exists.
     */
    public boolean contextReady;


    public final void initComponentContext() {
        // Runs once; later calls keep the first wrapper, which onAttach(Activity) checks against
        // the new activity.
        if (this.componentContext == null) {
            Context baseContext = super.getContext();
            this.componentContext = new HiltContextWrapper(baseContext, this);
            this.contextReady = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
        }

    }

    public void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            MapLayerDetailsFragment_GeneratedInjector injector = (MapLayerDetailsFragment_GeneratedInjector) this.generatedComponent();
            ((MapLayerDetailsFragment) this).mapStyleApplier = (MapStyleApplier) ((MapComponent) injector).retainedComponent.mapStyleApplierProvider.get();
        }

    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is missing, and the inner check prevents two
        // managers from being created.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // The context is null before attach unless contextReady was set; afterwards the wrapper is
        // returned instead of the raw context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached to a different activity than the one its existing
        // wrapper came from.
        BundleUtils.checkState(this.componentContext == null || ComponentManager.getActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a fresh wrapper on each call so inflated views resolve through
        // this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
