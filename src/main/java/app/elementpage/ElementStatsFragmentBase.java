/*
 * Attaches a component context wrapper to the element stats fragment and performs its field
 * injection one time. The wrapper is made lazily from the host context and reused. Each onAttach
 * overload ensures the wrapper exists before calling injectOnce. getContext returns the wrapper,
 * and onGetLayoutInflater clones the inflater around a fresh wrapper.
 */
package app.elementpage;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.bottomsheet.TitledBottomSheetFragment;


import com.dalsatix.elementpages.ui.ElementStatsFragment;



/**
 * Hilt base class of {@link ElementStatsFragment}: supplies the component context
 * and injects the fragment's fields on attach.
 */
public abstract class ElementStatsFragmentBase extends TitledBottomSheetFragment {
    /**
     * Built from super.getContext() the first time it is needed, then kept.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext
     * still returns the wrapper after the host context becomes null.
     */
    public boolean contextReady;
    /**
     * Flipped before injecting so that repeated attaches skip injection.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((com.dalsatix.elementpages.ui.ElementStatsFragment_GeneratedInjector) generatedComponent()).injectElementStatsFragment((com.dalsatix.elementpages.ui.ElementStatsFragment) this);
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no host context and the flag is false. Otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a reattach to another activity, since the cached wrapper was built from the
        // first activity's context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built around the inflater, and the inflater is cloned with it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
