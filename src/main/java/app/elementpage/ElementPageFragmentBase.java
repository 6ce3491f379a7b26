/*
 * Gives the element page fragment a component context wrapper and injects its fields once when it
 * attaches. ensureComponentContext builds the wrapper on first need and keeps it. Both onAttach
 * overloads build the wrapper before calling injectOnce, so injection runs with the wrapper in
 * place. getContext and onGetLayoutInflater then hand out wrapped contexts instead of the raw host
 * context.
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


import com.dalsatix.elementpages.ui.ElementPageFragment;



/**
 * Hilt base class of {@link ElementPageFragment}: supplies the component context
 * and injects the fragment's fields on attach.
 */
public abstract class ElementPageFragmentBase extends TitledBottomSheetFragment {

    /**
     * Created from the host context on first use and reused afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled. When true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean contextReady;
    /**
     * Set before injecting, so a second attach does not inject again.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((com.dalsatix.elementpages.ui.ElementPageFragment_GeneratedInjector) generatedComponent()).injectElementPageFragment((ElementPageFragment) this);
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
        // Returns null only when there is no host context and the flag is false. Otherwise it
        // returns the wrapper, building it if needed.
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
        // Fails if the fragment is attached again to a different activity, because the cached
        // wrapper would still point at the first one.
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
        // Wraps the inflater itself, not componentContext, and clones the inflater with that
        // wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
