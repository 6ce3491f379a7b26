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

import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment;

/**
 * Base for ParentFolderSelectionFragment. It wraps the fragment's context and fills the injected
 * fields on first attach; the cast in injectIfNeeded means only ParentFolderSelectionFragment may
 * extend it.
 */
public abstract class ParentFolderSelectionHiltBase extends FooterFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public boolean hasPendingContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper once; later calls return early, so every caller gets the same wrapper.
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
        // The flag is set before any lookup, so attaching a second time never injects again.
        if (injected) return;
        injected = true;
        ((com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment_GeneratedInjector) generatedComponent()).injectParentFolderSelectionFragment((com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment) this);
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless the flag recorded at init is set. Otherwise it
        // always returns the wrapper, never the raw host context.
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
                // The second check inside the lock keeps concurrent first callers from each
                // creating a manager.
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
        // Attaching to a different Activity than the one the wrapper was built from fails here.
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
        // Inflated views get a wrapper as well, so views built from this inflater see the same
        // component scope as the fragment.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
}
