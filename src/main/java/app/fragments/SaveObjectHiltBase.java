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


import com.dalsatix.saveObjectFragments.SaveObjectFragment;


/**
 * Base for SaveObjectFragment. It wraps the context and, on first attach, fills
 * activitiesController, networkMonitor and subscriptionManager from the app component; the cast
 * requires that SaveObjectFragment is the only subclass.
 */
public abstract class SaveObjectHiltBase extends FooterFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public boolean hasPendingContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs once; a non-null wrapper means an earlier attach already built it.
     */
    public final void initComponentContext() {
        if (componentContext != null) {
            return;
        }

        Context contextBase = super.getContext();
        componentContext = FragmentComponentManager.createContextWrapper(contextBase, this);
        hasPendingContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    public final void injectIfNeeded() {
        // The flag is set before the three lookups, so repeated attaches inject at most once.
        if (injected) return;
        injected = true;
        ((com.dalsatix.saveObjectFragments.SaveObjectFragment_GeneratedInjector) generatedComponent()).injectSaveObjectFragment((SaveObjectFragment) this);
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag set at init allows the wrapper; callers must
        // handle null.
        if (super.getContext() == null && !hasPendingContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object localLock = componentLock;
            synchronized (localLock) {
                // Rechecking under the lock means only one manager is ever stored, even when the
                // first calls race.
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
        // Re-attaching with a different Activity fails this check instead of silently keeping the
        // old wrapper.
        Preconditions.checkState(
                this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here use the wrapper context, not the plain host context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
